package app.dispatch

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging.DescriptionInput
import app.charging4.ChargePointLocation
import app.filter2.ComposeDataHolder
import app.filter2.reset
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents
import app.ui.components.MaterialComponentsKt
import app.ui.components.ValidationResult
import app.ui3.TransactionsScreen

/**
 * The content slots of the merged content-slot lambda class that the app uses, as
 * (scope, composer, changed) lambdas for rememberComposableLambda / composableLambda: [switchId]
 * 21 is the reset action in the invoice filter's top bar ([capture] the filter holder), 23 the
 * name and EVSE id of a charge point ([capture] its location).
 */
class ScreenContentSlots(
    val capture: Any?,
    val switchId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = when (switchId) {
            21 -> { { ResetFilterAction(capture as ComposeDataHolder) } }
            else -> { { ChargePointTexts(capture as ChargePointLocation) } }
        }
        // The slot's scope is not used, so only its force bit is passed on.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, (changed as Int) and 1)
        return Unit
    }
}

/** Top-bar action that clears every provider and status chip of the invoice filter. */
@Composable
private fun ResetFilterAction(holder: ComposeDataHolder) {
    // One callback per holder across recompositions.
    val onReset = remember(holder) { { holder.reset() } }
    MaterialComponentsKt.ActionButton(TransactionsScreen.resetSettingsIcon, stringResource(2131953134), onReset)
}

/** The location name over the EVSE id, in the secondary colour. */
@Composable
internal fun ChargePointTexts(location: ChargePointLocation) {
    val typography = ThemeUtils.typographyLocal.current
    ComposeComponents.StyledText(location.locationName, style = typography.titleStyle)
    ComposeComponents.StyledText(
        location.evseId,
        color = ThemeUtils.colorLocal.current.secondary.color,
        style = typography.bodyStyle,
    )
}

/**
 * Slot 6 of the merged class: the card name field of the card details, with its label and
 * placeholder; the hint shows once the field holds at least one character.
 */
@Composable
internal fun CardNameField(input: DescriptionInput) {
    val value = input.value()
    OutlinedTextField(
        value = value,
        onValueChange = input.onValueChange,
        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
        label = { Text(stringResource(2131952640)) },
        placeholder = { Text(stringResource(2131952642)) },
        supportingText = if (value.text.isNotEmpty()) ({ Text(stringResource(2131952641)) }) else null,
        isError = input.validation() == ValidationResult.Required,
        singleLine = true,
    )
}
