package app.ui

import androidx.compose.runtime.MutableState

/** Whether the field is shown (the [TextFieldState.visible] state). */
@Suppress("UNCHECKED_CAST")
val TextFieldState.isVisible: MutableState<Any?> get() = visible as MutableState<Any?>
