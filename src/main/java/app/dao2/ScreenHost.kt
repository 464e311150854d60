/*
 * Hosts the invoice screen. It collects the billing view model's UI state, wires refresh and back
 * navigation, and on selection starts a download whose results open in a chooser. One loading
 * state feeds both the indicator and the download, so progress shows while a download runs.
 * Downloads run in a composition-scoped coroutine, and each new selection cancels the previous
 * one.
 */
package app.dao2

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui2.InvoiceScreen
import app.billingui.BillingViewModel as ScopedViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.LoadingIndicator
import app.ui.components.LoadingType
import app.ui.components.rememberLoadingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun showScreen(
    navController: NavController,
    navBackStackEntry: NavBackStackEntry,
    viewModel: ScopedViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts as an empty Job so the first selection has something to cancel; remember keeps it
    // across recompositions.
    var downloadJob: Job by remember { mutableStateOf<Job>(Job()) }
    val loadingState = rememberLoadingState(LoadingType.LOAD)
    LoadingIndicator(loadingState, null)

    InvoiceScreen(
        navigateUp = {
            if (navBackStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                navController.popBackStack()
            }
        },
        state = uiState,
        onRefresh = viewModel::refresh,
        onSelect = {
            downloadJob.cancel()
            downloadJob = scope.launch {
                // collectLatest drops handling of an earlier result when a newer one arrives; each
                // result gets a UriChooserLambda bound to the current context.
                viewModel.download(loadingState).collectLatest { UriChooserLambda(context)(it) }
            }
        },
        onListItem = null,
    )
}
