package app.charging

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.charging4.ChargingCard
import app.dispatch.CardNameField
import app.error2.OperationType
import app.ui.ErrorState
import app.ui.components.ValidationResult
import de.syletec.ladeapp.R
import kotlin.coroutines.cancellation.CancellationException
import work.result.ScreenState

/*
 * Pieces of the charging card details screen (ChargingCardScreen.kt).
 */

/**
 * The description field's state as the screen hands it down: functions, so every read gets the
 * current text and validation.
 */
class DescriptionInput(
    val value: () -> TextFieldValue,
    val validation: () -> ValidationResult,
    val onValueChange: (TextFieldValue) -> Unit,
)

@Composable
fun rememberValidatedInput(
    value: () -> TextFieldValue,
    validation: () -> ValidationResult,
    onValueChange: (TextFieldValue) -> Unit,
): DescriptionInput = remember(onValueChange) { DescriptionInput(value, validation, onValueChange) }

/** The error state of a send action ([type]); [send] reports a failure to it. */
@Composable
fun rememberSendState(type: OperationType): ErrorState = remember(type) { ErrorState(type, {}, null, null) }

/** Runs [block]; a failure is shown through this state instead of being thrown. */
suspend fun ErrorState.send(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        showError(e)
    }
}

/** The save button of a form; a progress indicator takes the label's place while [isLoading]. */
@Composable
fun SaveButton(onClick: () -> Unit, enabled: Boolean, isLoading: Boolean, modifier: Modifier = Modifier) {
    Button(
        onClick = onClick,
        enabled = enabled && !isLoading,
        modifier = modifier.fillMaxWidth().padding(16.dp),
    ) {
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Text(stringResource(R.string.save))
        }
    }
}

/**
 * The card's data (provider, card number), its editable name and whether it is the default
 * card; [setDefault] asks to make it the default.
 */
@Composable
fun ChargingCardDetails(
    scrollState: ScrollState,
    chargingCard: ScreenState<ChargingCard>,
    descriptionValidationState: DescriptionInput,
    isDefault: Boolean,
    setDefault: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val card = chargingCard.value
    if (card == null) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    Column(modifier.fillMaxWidth().verticalScroll(scrollState)) {
        TextRow(stringResource(R.string.charging_card_contract), card.pelraDorName)
        TextRow(stringResource(R.string.charging_card_number), card.id)
        CardNameField(descriptionValidationState)
        Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            if (isDefault) {
                Text(stringResource(R.string.charging_card_is_default))
            } else {
                OutlinedButton(onClick = setDefault) {
                    Text(stringResource(R.string.charging_card_default_dialog_confirm))
                }
            }
        }
    }
}
