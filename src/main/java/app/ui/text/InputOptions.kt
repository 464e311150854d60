package app.ui.text

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import app.ui.components.capitalizationOf
import app.ui.components.imeActionOf
import app.ui.components.isDefault
import app.ui.components.keyboardTypeOf

/**
 * KeyboardOptions from the compiled values of a text field's options: capitalization, keyboard
 * type and IME action as their compiled numbers, with bits 0, 2 and 3 of [default] marking the
 * left-out ones.
 */
fun InputOptions(capitalization: Int, keyboardType: Int, imeAction: Int, default: Int): KeyboardOptions = KeyboardOptions(
    capitalization = if (default.isDefault(0)) KeyboardCapitalization.None else capitalizationOf(capitalization),
    keyboardType = if (default.isDefault(2)) KeyboardType.Unspecified else keyboardTypeOf(keyboardType),
    imeAction = if (default.isDefault(3)) ImeAction.Unspecified else imeActionOf(imeAction),
)
