package app.ui.components

import androidx.compose.ui.layout.Placeable

/**
 * Placement of a three-pane layout: [top] at the origin, [overlay] with its lower edge on the
 * lower edge of [top], and [bottom] right below [top]. [kind] is kept from the callers' four-argument
 * form and is not read.
 */
class StackedPlacement(
    private val top: Placeable,
    private val overlay: Placeable,
    private val bottom: Placeable,
    @Suppress("unused") private val kind: Int = 23,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            top.place(0, 0)
            // With top 200 high and overlay 50 high, the overlay sits at 150 and bottom at 200.
            overlay.place(0, top.height - overlay.height)
            bottom.place(0, top.height)
        }
    }
}
