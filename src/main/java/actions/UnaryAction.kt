package actions

/**
 * A one-argument callback that a compiled composable remembers as the default of a callback
 * parameter the caller left out (SearchField.InputField's focus change: kind 10). It ignores its
 * argument.
 */
class UnaryAction(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
