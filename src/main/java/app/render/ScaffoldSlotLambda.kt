/*
 * Acts as the decoration slot of an outlined text field. It takes the inner text field and draws
 * the outlined decoration box with label, placeholder and trailing icon. ContentSlotLambda kind 0
 * serves as the container, so the outline shares the enabled, error, interaction, colors and shape
 * values. Leading icon, prefix, suffix and supporting text stay null. Skipping follows the same
 * dirty-bit test as the filled variant.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package app.render

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composer
import app.ui.components.asComposable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.runtime.internal.composableLambda

/**
 * Decoration slot of a text field with a composable container.
 */
class ScaffoldSlotLambda(
    val value: TextFieldValue,
    val enabled: Boolean,
    val singleLine: Boolean,
    val visualTransformation: VisualTransformation,
    val interactionSource: MutableInteractionSource,
    val isError: Boolean,
    val label: ((Composer, Int) -> Unit)?,
    val placeholder: ((Composer, Int) -> Unit)?,
    val trailingIcon: ((Composer, Int) -> Unit)?,
    val colors: TextFieldColors,
    val shape: Shape
) : ((Composer, Int) -> Unit, Composer, Int) -> Unit {

    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        // When the caller left innerTextField unknown, the composer is asked, and 4 (changed) or 2
        // (same) is recorded.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.changed(innerTextField)) 4 else 2
        }
        // The masked bits must equal 18 (bits 1 and 4 set, bit 0 clear) to skip; a changed
        // innerTextField always draws.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the text is passed; selection and composition are dropped.
            val text = value.text
            // The container is wrapped under a fixed key with tracking on, so it is held as one
            // composable group across recompositions; shape reaches the outline only through this
            // container.
            val container = composableLambda(composer, 255570733, true, ContentSlotLambda(enabled, isError, interactionSource, colors, shape, 0))
            val block: @Composable () -> Unit = {
                val innerTextField = innerTextField.asComposable()
                val label = label?.asComposable()
                val placeholder = placeholder?.asComposable()
                val trailingIcon = trailingIcon?.asComposable()
                OutlinedTextFieldDefaults.DecorationBox(
                text,
                innerTextField,
                enabled,
                singleLine,
                visualTransformation,
                interactionSource,
                isError,
                label,
                placeholder,
                null,
                trailingIcon,
                null,
                null,
                null,
                colors,
                container = container.asComposable(),
            )
            }
            // Passing 0 gives the block no change information, so it composes its body.
            @Suppress("UNCHECKED_CAST")
            (block as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}
