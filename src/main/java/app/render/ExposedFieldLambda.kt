package app.render

import B0.Z5_2
import B0.d6_2
import androidx.compose.runtime.Composer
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
    val colors: Z5_2
) : ((Composer, Int) -> Unit, Composer, Int) -> Unit {
    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller gives no change bits for innerTextField, the composer decides: 4 means
        // changed, 2 unchanged.
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.changed(innerTextField)) 4 else 2
        }
        // Skip only when the flags report no change and the composer allows skipping.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the text is passed, not the selection or composition of the value.
            d6_2.a.b(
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
                shape,
                colors,
                null,
                null,
                composer,
                dirty shl 3 and 0x70,
                100663296,
                196608
            )
        }
    }
}
