package app.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.charge.ui.ChargeDialogs
import app.charging.process.ZallaRoFailure
import app.charging.process.ZallaRoReadyToConnect
import app.charging.process.ZallaRoStarted
import app.charging.process.ZallaRoUnknownState
import app.charging.rememberSendState
import app.charging5.ChargeProcessScaffold
import app.charging5.ChargeProcessStatus
import app.connection.LoadingReportLambda
import app.connection.LoadingRunLambda
import app.connection.SyncUseCase
import app.error2.OperationType
import app.minodor.NavRouteMinoDorGraph
import app.transactions.unauth.LifecycleStartAction
import de.syletec.ladeapp.R
import kotlinx.coroutines.launch

/**
 * A guest's charge process after the payment (NavRouteChargingStartUnauth): its status as it is
 * polled; while it waits for the vehicle it can be cancelled (the stop command, as the charge
 * process sheet's cancel; then the charging graph is left), a failed start can be retried (a failure is shown as an error dialog),
 * and once charging runs the process can be watched (NavRouteMinoDorGraph). Back and close leave
 * the screen.
 *
 * The own part of the merged app/ui2/NavGraphScreens.kt (NavGraphScreen); the rest of that file
 * copies library internals.
 */
@Composable
fun GuestChargeProcessScreen(
    navController: NavController,
    navGraphBackStackEntry: NavBackStackEntry,
    zallaRoViewModel: SyncUseCase = hiltViewModel(),
) {
    val state by zallaRoViewModel.zallaRoStatus.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val errorState = rememberSendState(OperationType.SEND)
    DialogHost(errorState)
    val loading = remember { mutableStateOf(false) }
    // dataKey.startCharging() sends the stop, dataKey() the retry (SyncUseCase.Commands): once the
    // stop went through, the charging graph is left (LoadingReportLambda); the retry is LoadingRunLambda.
    val cancelCharging: () -> Unit = {
        scope.launch { LoadingReportLambda(loading, zallaRoViewModel, navController, errorState.errorThrowable)(this) }
    }
    BackHandler { navController.popBackStack() }

    ChargeProcessScaffold(stringResource(R.string.charge_process_title), onNavigate = { navController.popBackStack() }) {
        val current = state
        ChargeProcessStatus(current)
        // The body of the first commit's charge sheet (SheetBottomContent): the plug illustration with its caption (and
        // the error of a failed poll), then the plug-in notice, its long form until ready to connect.
        ChargeDialogs.showError((current as? ZallaRoReadyToConnect)?.error, Modifier.fillMaxWidth(), currentComposer, 48)
        ChargeDialogs.showWarning(current is ZallaRoReadyToConnect, Modifier.fillMaxWidth(), currentComposer, 48)
        val zallaRo = current?.zallaRo
        when {
            current is ZallaRoReadyToConnect -> Button(onClick = cancelCharging, Modifier.fillMaxWidth(), enabled = !loading.value) {
                Text(stringResource(R.string.charge_stop_dialog_dismiss))
            }
            current is ZallaRoFailure || current is ZallaRoUnknownState -> Button(
                onClick = { scope.launch { LoadingRunLambda(errorState, loading, zallaRoViewModel)(this) } },
                Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.charge_stop_error_retry))
            }
            current is ZallaRoStarted && zallaRo != null -> Button(
                onClick = {
                    navController.navigate(NavRouteMinoDorGraph(zallaRo.id.value)) {
                        popUpTo(navGraphBackStackEntry.destination.id) { inclusive = true }
                    }
                },
                Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.show_details)) }
        }
        TextButton(
            // The support of the process's operator (its BDEW id) and provider.
            onClick = LifecycleStartAction(LocalLifecycleOwner.current, navController, rememberUpdatedState(zallaRo)),
            Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.contact_support)) }
    }
}
