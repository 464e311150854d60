/*
 * Places one measured child centred in a square of side size, used as the placement step of
 * PaddedLayout.
 */
package app.ui.components

import androidx.compose.ui.layout.Placeable as PlaceableItem
import androidx.compose.ui.layout.Placeable.PlacementScope

class ChildPlacement(
    private val placeable: PlaceableItem,
    private val size: Int,
    private val width: Int,
    private val height: Int
) : (PlacementScope) -> Unit {
    /**
     * Size 100 with a 60x40 child places it at (20, 30); odd gaps round down through integer
     * division.
     */
    override fun invoke(placementScope: PlacementScope) {
        // Centre the child inside the square
        with(placementScope) { placeable.place((size - width) / 2, (size - height) / 2) }
    }
}
