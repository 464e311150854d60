package scan

/** What ScannerResultHandler.startScan opens the address list with (see [ScannerRoute]). */
data class ScanRequest(
    val backHandler: String,
    val showPaymentDrawer: Boolean,
    val title: String,
    val options: String?,
)
