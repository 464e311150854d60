package app.compose

import app.ui.UnsavedChangesGuard

/**
 * The guard's back request as a plain `() -> Unit` (compiled as a bound reference to the guard's
 * navigate-up): shows the discard dialog while there are unsaved changes, else navigates up.
 */
class NavigateUpReference(private val guard: UnsavedChangesGuard) : () -> Unit {
    override fun invoke() = guard.requestBack()
}
