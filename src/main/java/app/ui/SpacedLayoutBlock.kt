package app.ui

import androidx.compose.ui.layout.Placeable
import java.util.ArrayList

/**
 * Platziert die Elemente nebeneinander; jedes Element rückt um Breite plus Abstand weiter.
 */
class SpacedLayoutBlock(
    val placeables: ArrayList<*>,
    val spacing: Int,
    val itemWidth: Int,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        placeables.forEachIndexed { index, item ->
            val placeable = item as Placeable
            // x = index * (itemWidth + spacing), using the fixed itemWidth rather than each
            // placeable's own width. Example: width 100, spacing 8, index 2 gives 216.
            val offset = spacing * index
            with(scope) {
                // placeRelative mirrors x in right-to-left layouts.
                placeable.placeRelative(index * itemWidth + offset, 0, 0f)
            }
        }
    }
}
