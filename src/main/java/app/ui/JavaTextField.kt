package app.ui

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Text-field values for the Java sources: TextFieldValue's constructor with default arguments is
 * synthetic, so Java cannot call it.
 */
object JavaTextField {
    /** An empty value with the cursor at the start, as `TextFieldValue()`. */
    @JvmStatic
    fun empty(): TextFieldValue = TextFieldValue()
}
