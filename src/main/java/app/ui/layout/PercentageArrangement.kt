/*
 * Packs Row or Column children back to back with no gap and shifts the whole block so that a
 * quarter of the leftover space comes before it. In a right-to-left row, the last child comes
 * first.
 */
package app.ui.layout

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.layout.Arrangement.Horizontal
import androidx.compose.foundation.layout.Arrangement.Vertical

class PercentageArrangement : Horizontal, Vertical {
    /**
     * This is always 0, so spacing reports 0.dp. arrangeWithOffset does not read it.
     */
    private val fraction: Float = 0f

    override val spacing: Dp get() = fraction.dp

    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray
    ) {
        arrangeWithOffset(totalSize, sizes, outPositions, false)
    }

    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray
    ) {
        // Only horizontal arrangement receives a direction. Vertical arrange always places
        // children in forward order.
        if (layoutDirection === LayoutDirection.Ltr) {
            arrangeWithOffset(totalSize, sizes, outPositions, false)
        } else {
            arrangeWithOffset(totalSize, sizes, outPositions, true)
        }
    }

    fun arrangeWithOffset(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray,
        reverse: Boolean
    ) {
        val consumedSize = sizes.sum()
        // A quarter of the free space goes before the first item
        val offset = (totalSize - consumedSize) * 0.25f
        var current = offset
        if (!reverse) {
            sizes.forEachIndexed { index, size ->
                outPositions[index] = Math.round(current)
                current += size
            }
        } else {
            // The loop walks from the last index, so the last child gets the offset. With the same
            // sizes, index 1 lands at 60 and index 0 at 120.
            for (i in sizes.indices.reversed()) {
                val currentSize = sizes[i]
                outPositions[i] = Math.round(current)
                current += currentSize
            }
        }
    }

    override fun toString() = "Arrangement#percentage(0.25)"
}
