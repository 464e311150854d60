package app.ui.common

import androidx.compose.ui.text.input.TextFieldValue
import app.ui.components.ContentSlot
import app.ui.components.validateLength
import app.ui.components.validateNotBlank

/** Validation of form text fields. */
object CommonUi {
    /** Valid unless the field is blank. */
    @JvmStatic
    fun validateText(value: TextFieldValue): ContentSlot = validateNotBlank(value.text)

    /** Valid when the field's length lies within [min]..[max]. */
    @JvmStatic
    fun validateTextLength(value: TextFieldValue, min: Int, max: Int): ContentSlot =
        validateLength(value.text, min, max)
}
