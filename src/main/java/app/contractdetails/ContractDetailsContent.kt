package app.contractdetails

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import app.ui.ToggleState
import work.result.ScreenState

/**
 * The contract details list of [ContractInfoScreen] (ListContentLambda kind 0) over [state], with
 * pull to refresh: while [isRefreshing] the indicator shows, pulling calls [onRefresh]. The head
 * opens the tariffs, the links the contract information and the prices; each fee block reports
 * its info click through its own callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContractDetailsContent(
    state: ScreenState<*>?,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onOpenTariffs: () -> Unit,
    onOpenContractInformation: () -> Unit,
    onOpenPrices: () -> Unit,
    onSetupFeeInfo: () -> Unit,
    onMonthlyFeeInfo: () -> Unit,
    onCardFeeInfo: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val setupFeeInfo = rememberCallbackToggle(onSetupFeeInfo)
    val monthlyFeeInfo = rememberCallbackToggle(onMonthlyFeeInfo)
    val cardFeeInfo = rememberCallbackToggle(onCardFeeInfo)
    PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onRefresh, modifier = modifier) {
        LazyColumn {
            ListContentLambda(
                state, onRetry, onOpenTariffs, onOpenContractInformation, onOpenPrices,
                setupFeeInfo, monthlyFeeInfo, cardFeeInfo, 0,
            ).invoke(this)
        }
    }
}

/** A [ToggleState] for the list's info items: once set, it is cleared and [onSet] runs. */
@Composable
private fun rememberCallbackToggle(onSet: () -> Unit): ToggleState {
    val toggle = remember { ToggleState() }
    val current by rememberUpdatedState(onSet)
    LaunchedEffect(toggle) {
        snapshotFlow { toggle.state.value == true }.collect { set ->
            if (set) {
                toggle.setFlag(false)
                current()
            }
        }
    }
    return toggle
}
