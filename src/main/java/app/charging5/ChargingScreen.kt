package app.charging5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.ZallaRo
import app.charging4.ZallaRoStatus
import app.ui.components.ActionRowLambda
import de.syletec.ladeapp.R

/*
 * The charging content of a charge process, shown by the status screen (MinoDorScreen). Its one
 * compiled caller is its restart lambda (app/charge/ui/DelegatingInvoker, merged with that of
 * ChargeDialogs.showZallaRoSheet), which passes the callbacks positionally with composer and
 * changed; the compiled screen that built them is not in the tree, so their order follows the
 * sheet's (abort, complete, support, retry) with the details last. It has no default arguments,
 * so that is its compiled signature.
 */

/**
 * The status of [zallaRo] with the energy charged so far and its actions: stop while it charges
 * (a progress while [isLoading], i.e. a command is being sent), retry when it failed, done when it
 * finished, details and support always.
 */
@Composable
fun ChargingContent(
    onStop: () -> Unit,
    onComplete: () -> Unit,
    onSupportClick: () -> Unit,
    onRetry: () -> Unit,
    onDetails: () -> Unit,
    zallaRo: ZallaRo,
    isLoading: Boolean,
    modifier: Modifier,
) {
    val status = zallaRo.status
    Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        when (status) {
            ZallaRoStatus.STARTED -> Text(stringResource(R.string.charging_started_headline), style = MaterialTheme.typography.headlineSmall)
            ZallaRoStatus.FINISHED -> Text(stringResource(R.string.charging_finished_headline), style = MaterialTheme.typography.headlineSmall)
            ZallaRoStatus.READY_TO_CONNECT -> {
                Text(stringResource(R.string.charge_process_title), style = MaterialTheme.typography.headlineSmall)
                Text(stringResource(R.string.charge_ready_message))
            }
            ZallaRoStatus.CREATED, ZallaRoStatus.PAYMENT_METHOD_APPROVED -> {
                Text(stringResource(R.string.charge_process_title), style = MaterialTheme.typography.headlineSmall)
                Text(stringResource(R.string.charge_waiting_message))
            }
            ZallaRoStatus.PAYMENT_METHOD_ERROR, ZallaRoStatus.FAILED_TO_START, ZallaRoStatus.FAILURE_FROM_BACKEND, ZallaRoStatus.TIMEOUT -> {
                Text(stringResource(R.string.error_dialog_title), style = MaterialTheme.typography.headlineSmall)
                Text(stringResource(R.string.charge_start_error_message, zallaRo.message.orEmpty()))
            }
        }
        // The energy charged so far, with its bolt icon (variant 1), and the cost so far, with its euro icon (variant 0).
        zallaRo.liveData?.let { EuroIconRenderer(it, 1, Modifier) }
        zallaRo.liveData?.let { EuroIconRenderer(it, 0, Modifier) }
        // The charging time: counting on while it charges, the whole time once it finished.
        zallaRo.chargingInitiatedDateTime?.let { start ->
            ActionRowLambda(1, Color.Unspecified.value.toLong(), start, zallaRo.chargingFinishedDateTime).invoke(currentComposer, 0)
        }
        when (status) {
            ZallaRoStatus.STARTED -> Button(onClick = onStop, Modifier.fillMaxWidth(), enabled = !isLoading) {
                if (isLoading) {
                    CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Text(stringResource(R.string.charge_stop_dialog_confirm))
                }
            }
            ZallaRoStatus.FINISHED -> Button(onClick = onComplete, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.close))
            }
            ZallaRoStatus.PAYMENT_METHOD_ERROR, ZallaRoStatus.FAILED_TO_START, ZallaRoStatus.FAILURE_FROM_BACKEND, ZallaRoStatus.TIMEOUT ->
                Button(onClick = onRetry, Modifier.fillMaxWidth(), enabled = !isLoading) {
                    Text(stringResource(R.string.retry_description))
                }
            else -> Unit
        }
        OutlinedButton(onClick = onDetails, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.show_details))
        }
        TextButton(onClick = onSupportClick, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.contact_support))
        }
    }
}
