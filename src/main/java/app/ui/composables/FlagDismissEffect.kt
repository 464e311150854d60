package app.ui.composables

import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.MutableState

// Remembers that the keyboard was shown; once it is hidden again, clears focus and dismisses.
suspend fun FlagDismissEffect(show: Boolean, focusManager: FocusManager, onDismiss: Function0<Unit>, dismissTriggered: MutableState<Boolean>) {
    // The flag is set only while the keyboard is shown. Later hidden states rely on it.
    if (show) {
        dismissTriggered.value = true
    } else if (dismissTriggered.value as Boolean) {
        focusManager.clearFocus()
        onDismiss.invoke()
    }
}
