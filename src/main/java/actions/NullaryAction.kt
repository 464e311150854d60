package actions

/**
 * A callback without arguments that a compiled composable remembers as the default of a callback
 * parameter the caller left out (SearchField.InputField's clear action: kind 8). It does nothing.
 */
class NullaryAction(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
