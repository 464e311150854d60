package app.contractdetails

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.rememberToggleDialog
import de.syletec.ladeapp.R
import work.result.ScreenState

/**
 * The contract details list of [ContractInfoScreen] (ListContentLambda kind 0) over [state], with
 * pull to refresh: while [isRefreshing] (a contract action runs) the indicator shows, pulling
 * calls [onRefresh]. The head opens the tariffs, the address section's buttons pick the billing
 * and the shipping address; cancelling with notice, cancelling extraordinarily and revoking each
 * ask in a dialog first (the list sets its ToggleState), whose confirm runs the callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContractDetailsContent(
    state: ScreenState<*>?,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onOpenTariffs: () -> Unit,
    onChangeBillingAddress: () -> Unit,
    onChangeShippingAddress: () -> Unit,
    onCancelWithNotice: () -> Unit,
    onCancelExtraordinarily: () -> Unit,
    onRevoke: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val dismiss = stringResource(android.R.string.cancel)
    val confirm = stringResource(android.R.string.ok)
    val cancelWithNotice = rememberToggleDialog(
        stringResource(R.string.contract_cancel_notice), stringResource(R.string.contract_cancel_notice_message), null,
        dismiss, confirm, onCancelWithNotice,
    )
    val cancelExtraordinarily = rememberToggleDialog(
        stringResource(R.string.contract_cancel_extraordinarily), stringResource(R.string.contract_cancel_extraordinarily_message),
        null, dismiss, confirm, onCancelExtraordinarily,
    )
    val revoke = rememberToggleDialog(
        stringResource(R.string.contract_revoke), stringResource(R.string.contract_revoke_message), null, dismiss, confirm, onRevoke,
    )
    PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onRefresh, modifier = modifier) {
        LazyColumn {
            ListContentLambda(
                state, onRetry, onOpenTariffs, onChangeBillingAddress, onChangeShippingAddress,
                cancelWithNotice, cancelExtraordinarily, revoke, 0,
            ).invoke(this)
        }
    }
}
