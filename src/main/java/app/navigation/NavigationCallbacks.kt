package app.navigation

/** Where the ad-hoc payment form of a charge point leads besides its buttons: the billing address. */
class NavigationCallbacks(
    val onInvoiceAddressClicked: () -> Unit,
)
