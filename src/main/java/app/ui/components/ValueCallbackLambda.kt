package app.ui.components

/**
 * The click handler a toggle row remembers: a click on the row reports the opposite of the
 * [checked] value it was built with, as the toggle itself would. [kind] is the compiled variant
 * id the callers pass (2 for a switch row).
 */
class ValueCallbackLambda(
    private val onCheckedChange: (Boolean) -> Unit,
    private val checked: Boolean,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onCheckedChange(!checked)
    }
}
