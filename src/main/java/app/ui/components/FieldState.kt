package app.ui.components

/**
 * A checkable form field as the screens hand it down: whether it is [checked], the callback that
 * reports a change, and its [label] (empty when the screen draws its own text).
 */
class FieldState(
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val label: String = "",
)
