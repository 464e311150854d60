/*
 * Bundles the thirteen click callbacks of the profile list under two sets of names. The primary
 * constructor and its stored properties use on-prefixed names; read-only getters return the same
 * lambdas without the prefix, and the companion invoke takes the unprefixed names and forwards
 * them by position to the constructor. Every callback is () -> Unit except
 * navigateToUnacceptedDoc, which takes a String.
 */
package app.navigation.routes

/**
 * As a data class, equals, hashCode and copy cover just the thirteen constructor properties; the
 * getter aliases below hold no state of their own.
 */
data class ProfileListActions(
    val onProfileDataClick: () -> Unit,
    val onAddressesClick: () -> Unit,
    val onPresentationClick: () -> Unit,
    val onContractsClick: () -> Unit,
    val onFavoritesClick: () -> Unit,
    val onTransactionsClick: () -> Unit,
    val onInvoicesClick: () -> Unit,
    val onBillingAndShippingClick: () -> Unit,
    val onSupportClick: () -> Unit,
    val onNavigateToUnacceptedDoc: (String) -> Unit,
    val onDebugSettingsClick: () -> Unit,
    val onAppInfoClick: () -> Unit,
    val onProviderClick: () -> Unit
) {
    // The names the profile menu reads.
    val profileDataClick: () -> Unit get() = onProfileDataClick
    val addressesClick: () -> Unit get() = onAddressesClick
    val presentationClick: () -> Unit get() = onPresentationClick
    val contractsClick: () -> Unit get() = onContractsClick
    val favoritesClick: () -> Unit get() = onFavoritesClick
    val transactionsClick: () -> Unit get() = onTransactionsClick
    val invoicesClick: () -> Unit get() = onInvoicesClick
    val billingAndShippingClick: () -> Unit get() = onBillingAndShippingClick
    val supportClick: () -> Unit get() = onSupportClick
    val navigateToUnacceptedDoc: (String) -> Unit get() = onNavigateToUnacceptedDoc
    val debugSettingsClick: () -> Unit get() = onDebugSettingsClick
    val appInfoClick: () -> Unit get() = onAppInfoClick
    val providerClick: () -> Unit get() = onProviderClick

    /**
     * The factory forwards by position, so its parameter order must match the constructor's; with
     * twelve arguments of type () -> Unit, a swap would still compile.
     */
    companion object {
        /** The same actions under the names the profile route passes them with. */
        operator fun invoke(
            profileDataClick: () -> Unit,
            addressesClick: () -> Unit,
            presentationClick: () -> Unit,
            contractsClick: () -> Unit,
            favoritesClick: () -> Unit,
            transactionsClick: () -> Unit,
            invoicesClick: () -> Unit,
            billingAndShippingClick: () -> Unit,
            supportClick: () -> Unit,
            navigateToUnacceptedDoc: (String) -> Unit,
            debugSettingsClick: () -> Unit,
            appInfoClick: () -> Unit,
            providerClick: () -> Unit,
        ) = ProfileListActions(
            profileDataClick, addressesClick, presentationClick, contractsClick, favoritesClick,
            transactionsClick, invoicesClick, billingAndShippingClick, supportClick,
            navigateToUnacceptedDoc, debugSettingsClick, appInfoClick, providerClick,
        )
    }
}
