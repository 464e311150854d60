package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.ComposeComponents

/** An appearance option of the settings: a checkbox row with [text]; a click on the row toggles it. */
@Composable
internal fun CheckboxWithLabel(
    text: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    ComposeComponents.CheckboxWithLabel(text, isChecked, onCheckedChange, modifier)
}
