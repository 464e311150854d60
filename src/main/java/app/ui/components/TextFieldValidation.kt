package app.ui.components

import androidx.compose.ui.text.input.TextFieldValue

/** [validateLength] of a text field's text. */
fun TextFieldValue.validateLength(min: Int, max: Int): ContentSlot = validateLength(text, min, max)
