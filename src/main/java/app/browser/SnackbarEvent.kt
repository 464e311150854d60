package app.browser

/**
 * A null actionLabel gives a Short snackbar; any label gives Indefinite.
 */
internal data class SnackbarEvent(
    val message: String,
    val actionLabel: String?,
    val onActionPerformed: () -> Unit,
)
