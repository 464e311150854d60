package app.charging5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.charging.process.ZallaRoFailure
import app.charging.process.ZallaRoFinished
import app.charging.process.ZallaRoIdleState
import app.charging.process.ZallaRoReadyToConnect
import app.charging.process.ZallaRoResult
import app.charging.process.ZallaRoStarted
import app.charging.process.ZallaRoUnknownState
import app.charging.rememberSendState
import app.charging.send
import app.error2.OperationType
import app.charge.ui.ChargeDialogs
import app.pricing.ContentPaddingContent
import app.transactions.unauth.LifecycleStartAction
import app.ui2.DialogHost
import de.syletec.ladeapp.R
import kotlinx.coroutines.launch
import work.result.ScreenState

/*
 * Screens of a running charge process (NavRouteMinoDorGraph: MinoDorRoute, MinoDorDetailsRoute),
 * and the status and frame the charging screens share.
 */

/**
 * The frame of a charge process screen: a top bar with [title] and a [navigationIcon] that runs [onNavigate], under it
 * [body] with the frame's padding or else [content] in a scrolling column.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChargeProcessScaffold(
    title: String,
    onNavigate: () -> Unit,
    navigationIcon: ImageVector = Icons.Filled.Close,
    body: (@Composable (PaddingValues) -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onNavigate) {
                        Icon(navigationIcon, contentDescription = stringResource(R.string.close))
                    }
                },
            )
        },
    ) { padding ->
        if (body != null) {
            body(padding)
        } else {
            Column(
                Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = content,
            )
        }
    }
}

/**
 * Headline and message of a charge process [state]: being prepared (no status yet or idle), ready
 * to connect, started (with the energy charged so far), finished, failed or unknown.
 */
@Composable
internal fun ChargeProcessStatus(state: ZallaRoResult?, modifier: Modifier = Modifier) {
    val zallaRo = state?.zallaRo
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        when (state) {
            null, is ZallaRoIdleState -> {
                Text(stringResource(R.string.charge_process_title), style = MaterialTheme.typography.headlineSmall)
                Text(stringResource(R.string.charge_waiting_message))
                CircularProgressIndicator()
            }
            is ZallaRoReadyToConnect -> {
                Text(stringResource(R.string.charge_process_title), style = MaterialTheme.typography.headlineSmall)
                Text(stringResource(R.string.charge_ready_message))
            }
            is ZallaRoStarted -> Text(
                stringResource(R.string.charging_started_headline),
                style = MaterialTheme.typography.headlineSmall,
            )
            is ZallaRoFinished -> Text(
                stringResource(R.string.charging_finished_headline),
                style = MaterialTheme.typography.headlineSmall,
            )
            is ZallaRoFailure -> {
                Text(stringResource(R.string.error_dialog_title), style = MaterialTheme.typography.headlineSmall)
                Text(stringResource(R.string.charge_start_error_message, zallaRo?.message.orEmpty()))
            }
            is ZallaRoUnknownState -> {
                Text(stringResource(R.string.charge_process_title), style = MaterialTheme.typography.headlineSmall)
                Text(stringResource(R.string.charge_state_unknown_message))
            }
        }
        // The energy charged so far, with its bolt icon (the first commit's EuroIconRenderer, variant 1).
        zallaRo?.liveData?.let { EuroIconRenderer(it, 1, Modifier) }
    }
}

/**
 * The status of a running charge process (MinoDorRoute): its state as it is polled and, once the
 * process is known, its [ChargingContent]: stopping it (after a confirmation) while it runs, closing
 * when it finished, a retry (RefreshLambda) when it failed, the details and the support of its
 * operator and provider.
 */
@Composable
internal fun MinoDorScreen(
    navController: NavController,
    navGraphBackStackEntry: NavBackStackEntry,
    viewModel: PollingViewModel = hiltViewModel(navGraphBackStackEntry),
) {
    val status by viewModel.uiState.collectAsStateWithLifecycle()
    val state = status as ZallaRoResult?
    val scope = rememberCoroutineScope()
    val stopState = rememberSendState(OperationType.SEND)
    DialogHost(stopState)
    var confirmStop by remember { mutableStateOf(false) }
    val retrying = remember { mutableStateOf(false) }
    // A failed stop shows the first commit's stop error: its retry sends the stop again, close dismisses it.
    val stopError = rememberSendState(OperationType.SEND)
    val stopping = remember { mutableStateOf(false) }
    val stop: () -> Unit = {
        stopping.value = true
        scope.launch {
            try {
                stopError.send { viewModel.repository.zallaRoSource.stop() }
            } finally {
                stopping.value = false
            }
        }
    }
    stopError.errorThrowable.value?.let { error ->
        ChargeDialogs.showStopChargeError(error, { stopError.setError(null); stop() }, { stopError.setError(null) }, currentComposer, 0)
    }

    ChargeProcessScaffold(stringResource(R.string.charge_process_title), onNavigate = { navController.navigateUp() }) {
        val zallaRo = state?.zallaRo
        if (zallaRo == null) {
            ChargeProcessStatus(state)
        } else {
            // Positional, as the compiled caller (DelegatingInvoker): stop, complete, support, retry, details.
            ChargingContent(
                { confirmStop = true },
                { navController.navigateUp() },
                LifecycleStartAction(LocalLifecycleOwner.current, navController, rememberUpdatedState(zallaRo)),
                { scope.launch(block = RefreshLambda(stopState, retrying, viewModel)) },
                { navController.navigate(MinoDorDetailsRoute) },
                zallaRo, retrying.value || stopping.value, Modifier,
            )
        }
    }

    if (confirmStop) {
        AlertDialog(
            onDismissRequest = { confirmStop = false },
            title = { Text(stringResource(R.string.charge_stop_dialog_title)) },
            text = { Text(stringResource(R.string.charge_stop_dialog_message)) },
            confirmButton = {
                TextButton(onClick = {
                    confirmStop = false
                    stop()
                }) { Text(stringResource(R.string.charge_stop_dialog_confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { confirmStop = false }) { Text(stringResource(R.string.charge_stop_dialog_dismiss)) }
            },
        )
    }
}

/**
 * The details of a running charge process (MinoDorDetailsRoute), loaded with the process: the first commit's
 * charge-details list (LazyListContent kind 2: the station with the start of the charge, the applied pricing, the
 * operator with the station's address); a failed load can be retried.
 */
@Composable
internal fun MinoDorDetailsScreen(
    navController: NavController,
    navGraphBackStackEntry: NavBackStackEntry,
    viewModel: PollingViewModel = hiltViewModel(navGraphBackStackEntry),
) {
    val detailsState by viewModel.events.collectAsStateWithLifecycle()

    ChargeProcessScaffold(
        stringResource(R.string.details_title),
        onNavigate = { navController.navigateUp() },
        navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
        body = ContentPaddingContent(detailsState as ScreenState<*>?, { viewModel.repository.zallaRoSource.refresh() }, 2),
    )
}
