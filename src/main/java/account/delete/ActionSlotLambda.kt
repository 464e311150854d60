/*
 * Renders one of two full-width action controls with the same padding; the constructor used fixes
 * kind, and invoke draws a TextChip for kind 0 or a TextButton for kind 1. Each branch draws only
 * when the composer agrees to execute and otherwise skips its group.
 */
package account.delete

import de.syletec.ladeapp.R
import app.ui.components.AnyFormInput
import app.ui.components.TextButton
import app.ui.components.MaterialComponentsKt.TextChip
import app.ui.components.ValidationState
import androidx.compose.runtime.Composer
import h4.g_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable slot content for the delete-account screen; [kind] selects which of the two
 * action variants is rendered.
 */
public class ActionSlotLambda : Function2<Composer, Int, Unit> {
    val kind: Int
    val options: AnyFormInput
    val onClick: () -> Unit
    val enabled: Boolean

    /**
     * Only the parameter order, with enabled before onClick, tells this constructor apart from the
     * next, so swapping the argument order silently changes which control is drawn.
     */
    constructor(options: AnyFormInput, enabled: Boolean, onClick: () -> Unit) {
        this.kind = 0
        this.options = options
        this.onClick = onClick
        this.enabled = enabled
    }

    constructor(options: AnyFormInput, onClick: () -> Unit, enabled: Boolean) {
        this.kind = 1
        this.options = options
        this.onClick = onClick
        this.enabled = enabled
    }

    override fun invoke(composer: Composer, i: Int) {
        when (this.kind) {
            0 -> {
                // The low bits of i are the caller's change flags; when they equal 2 and the
                // composer is skipping, skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                    val stringResource = g_2.b(R.string.fmPassword, composer)
                    val validator = options.validator()
                    val o = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp)
                    TextChip(0, 0, composer, o, stringResource, onClick, enabled, validator == ValidationState)
                    return
                }
                composer.skipToGroupEnd()
            }
            else -> {
                if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                    val stringResource = g_2.b(2131952837, composer)
                    // The value must be a Boolean, since the cast throws ClassCastException
                    // otherwise.
                    val booleanValue = options.value() as Boolean
                    val o = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp)
                    TextButton(0, 32, composer, o, null, stringResource, onClick, booleanValue, enabled)
                    return
                }
                composer.skipToGroupEnd()
            }
        }
    }
}
