package app.navigation.routes

import app.ui.ToggleState

/** `toggleState::show`, bound to a dialog's [ToggleState]: shows the dialog. */
class ToggleShowReference(private val toggleState: ToggleState) : () -> Unit {
    override fun invoke() = toggleState.setFlag(true)
}
