package app.energy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import work.result.ScreenState

/**
 * The transaction detail screen for [transaction]'s state: top bar with back navigation, then
 * loading, error with retry, or the details (station map click and invoice info).
 */
@Composable
fun TransactionScreen(
    transaction: ScreenState<*>,
    modifier: Modifier?,
    onNavigateUp: () -> Unit,
    onRetry: () -> Unit,
    onMapClick: () -> Unit,
    onInvoiceInfoClicked: (String) -> Unit,
) {
    transactionScreen(
        0,
        currentComposer,
        transaction,
        modifier ?: Modifier,
        onNavigateUp,
        onRetry,
        onMapClick,
        onInvoiceInfoClicked,
    )
}
