package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

object LifecycleActions {
    /**
     * Runs [action] only while [owner] is resumed, so a second tap on a screen that is already
     * leaving does nothing.
     */
    fun perform(owner: LifecycleOwner, action: () -> Unit) {
        if (owner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            action()
        }
    }
}
