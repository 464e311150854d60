package app.actions

/**
 * A click handler that compiled restart lambdas remember per content lambda. Kind 5 (the only one
 * built) forwards the click to [target].
 */
class ActionCallback(val kind: Int, private val target: () -> Unit) : () -> Unit {
    override fun invoke() {
        target()
    }
}
