package app.ui.dispatch

import androidx.compose.ui.layout.Placeable

/**
 * Placement block of a two-child layout. Kind 7 (TwoPaneMeasurePolicy) stacks the two children:
 * [second] at the top, [first] directly below it.
 */
class MultiActionFunction(
    private val kind: Int,
    private val first: Placeable,
    private val second: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            second.place(0, 0)
            first.place(0, second.height)
        }
    }
}
