package status

/** An action of a detail screen's [model]; kind 1 is the summary card's click. */
class ModelActionLambda(
    private val model: ScreenModel?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 1) model?.onSummaryClicked()
    }
}
