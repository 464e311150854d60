/*
 * Acts as the decoration slot of a filled text field. It receives the inner text field and draws
 * Material 3's decoration box around it, using the stored label, placeholder, icons, prefix,
 * suffix, shape and colors. The dirty bits record whether the inner text field changed, and the
 * slot skips when nothing changed. Otherwise each stored slot is turned into a composable, and
 * DecorationBox is called with the value's text and a null supporting text.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package app.render

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composer
import app.ui.components.asComposable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Decoration slot of a text field that wraps the inner text field.
 */
class ExposedFieldLambda(
    val value: TextFieldValue,
    val enabled: Boolean,
    val singleLine: Boolean,
    val visualTransformation: VisualTransformation,
    val interactionSource: MutableInteractionSource,
    val isError: Boolean,
    val label: ((Composer, Int) -> Unit)?,
    val placeholder: ((Composer, Int) -> Unit)?,
    val leadingIcon: ((Composer, Int) -> Unit)?,
    val trailingIcon: ((Composer, Int) -> Unit)?,
    val prefix: ((Composer, Int) -> Unit)?,
    val suffix: ((Composer, Int) -> Unit)?,
    val shape: Shape,
    val colors: TextFieldColors
) : ((Composer, Int) -> Unit, Composer, Int) -> Unit {
    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        var dirty = changed
        // Mask 6 holds the innerTextField state; when the caller left it unknown (0), the composer
        // is asked, and 4 (changed) or 2 (same) is recorded.
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.changed(innerTextField)) 4 else 2
        }
        // Skipping needs the masked bits to equal 18 (bits 1 and 4 set, bit 0 clear); an
        // innerTextField recorded as 4 always fails this test and draws.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the text is passed, not the selection or composition of the value. The slots
            // are compiled lambdas; inside the block they are used as composable ones.
            val block: @Composable () -> Unit = {
                val innerTextField = innerTextField.asComposable()
                val label = label?.asComposable()
                val placeholder = placeholder?.asComposable()
                val leadingIcon = leadingIcon?.asComposable()
                val trailingIcon = trailingIcon?.asComposable()
                val prefix = prefix?.asComposable()
                val suffix = suffix?.asComposable()
                TextFieldDefaults.DecorationBox(
                value.text,
                innerTextField,
                enabled,
                singleLine,
                visualTransformation,
                interactionSource,
                isError,
                label,
                placeholder,
                leadingIcon,
                trailingIcon,
                prefix,
                suffix,
                null,
                shape,
                colors,
            )
            }
            // Passing 0 gives the block no change information, so it composes its body.
            @Suppress("UNCHECKED_CAST")
            (block as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}
