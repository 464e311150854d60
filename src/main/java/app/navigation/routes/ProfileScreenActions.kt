/*
 * Groups session, charging-card and profile-list callbacks into one value.
 */
package app.navigation.routes

data class ProfileScreenActions(
    val sessionActions: ProfileSessionActions,
    val chargingCardActions: ChargingCardActions,
    val listActions: ProfileListActions
) {
    companion object {
        /**
         * dummy is built once when the companion is initialized, and it fills every callback with
         * a no-op; the unaccepted-document handler takes its String and ignores it.
         */
        val dummy = ProfileScreenActions(
            sessionActions = ProfileSessionActions(
                onLoginClick = {},
                onLogoutClick = {}
            ),
            chargingCardActions = ChargingCardActions(
                onChargingCardClick = {},
                onChargingCardsClick = {},
                onOrderCards = {},
                onRefresh = {}
            ),
            listActions = ProfileListActions(
                onProfileDataClick = {},
                onAddressesClick = {},
                onPresentationClick = {},
                onContractsClick = {},
                onFavoritesClick = {},
                onTransactionsClick = {},
                onInvoicesClick = {},
                onBillingAndShippingClick = {},
                onSupportClick = {},
                onNavigateToUnacceptedDoc = {_,->},
                onDebugSettingsClick = {},
                onAppInfoClick = {},
                onProviderClick = {}
            )
        )
    }
}
