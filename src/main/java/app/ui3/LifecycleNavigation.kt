package app.ui3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

// Navigation from click handlers: a click that reaches a screen which is not resumed (e.g. a
// second tap while it is already leaving) is dropped, so no screen is popped or pushed twice.

private fun LifecycleOwner.isResumed(): Boolean = lifecycle.currentState == Lifecycle.State.RESUMED

/** Goes up one level while [owner] is resumed; false when nothing happened. */
fun NavController.navigateUp(owner: LifecycleOwner): Boolean = owner.isResumed() && navigateUp()

/** Navigates to [route] (a serializable route object or a route string) while [owner] is resumed. */
fun NavController.navigateTo(route: Any, owner: LifecycleOwner) {
    if (owner.isResumed()) {
        if (route is String) navigate(route) else navigate(route)
    }
}
