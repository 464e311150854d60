package app.activity

import app.address.resolveCountryFormat
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.components.ValidationState

// Combines a boolean flag with a second value; the result depends on kind.
class FlowTransformCoroutine(
    val kind: Int,
    val flag: Boolean,
    val value: Any?,
) {

    /**
     * For kind 2 or more with flag true, value must be a TextFieldValue, or the cast throws.
     */
    fun transform(): Any {
        return when (kind) {
            0 -> Pair(flag, value)
            1 -> flag && value is ValidationState
            else -> if (flag) resolveCountryFormat((value as TextFieldValue).text) else ValidationState
        }
    }
}
