/*
 * Places the rows of a wrapping layout that were measured earlier. For each row it builds slot
 * widths, lets Arrangement.End compute x positions within mainAxisSize, and places every item at
 * its x and the row's offset. rows and rowOffsets must share indices.
 */
package app.render

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement

/**
 * Places wrapped rows: each row is arranged horizontally and placed at its row offset.
 */
class PlaceItemsLambda(
    val rows: ArrayList<List<Placeable>>,
    val measureScope: MeasureScope,
    val spacing: Float,
    val mainAxisSize: Int,
    val rowOffsets: ArrayList<Int>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        val rowCount = rows.size
        for (rowIndex in 0 until rowCount) {
            val row = rows[rowIndex]
            val itemCount = row.size
            val sizes = IntArray(itemCount)
            for (itemIndex in 0 until itemCount) {
                // Every item but the last one also takes the spacing after it.
                sizes[itemIndex] = row[itemIndex].width + if (itemIndex < row.lastIndex) with(measureScope) { spacing.dp.roundToPx() } else 0
            }
            // For example, widths 100 and 50 with spacing rounding to 8 px give sizes 108 and 50;
            // in a 300 px left-to-right row they land at 142 and 250.
            val arrangement = Arrangement.End
            val positions = IntArray(itemCount) { 0 }
            with(arrangement) { measureScope.arrange(mainAxisSize, sizes, measureScope.layoutDirection, positions) }
            val placedCount = row.size
            for (itemIndex in 0 until placedCount) {
                with(placementScope) {
                    // rowOffsets supplies the y position, and arrange has already applied the
                    // layout direction.
                    row[itemIndex].place(positions[itemIndex], rowOffsets[rowIndex])
                }
            }
        }
    }
}
