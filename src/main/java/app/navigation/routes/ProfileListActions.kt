package app.navigation.routes

/**
 * Bundles the profile list's click callbacks; only onNavigateToUnacceptedDoc receives a value, a
 * String id.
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
)
