/*
 * Draws one item of a lazy list as a clipped, sized box. The box is coloured by whether it is the
 * selected item. Through ItemGraphicsLayer it is shrunk when it is far from the selection window
 * and is not the first or last item. The companion factory unpacks the size and colours from raw
 * Long values and then builds the instance.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class LazyItemContent(
    private val selectedIndex: Int,
    private val visibleItems: Int,
    private val totalItemsCount: Int,
    private val itemShape: Shape,
    private val itemSpacing: DpSize,
    private val backgroundTint: Color,
    private val foregroundTint: Color,
) {
    @Composable
    fun LazyItemScope.Item(i: Int) {
        val selected = i == selectedIndex
        // The selected index is clamped to visibleItems..total-visible-1 first; e.g. visible 2,
        // total 10, selected 0 gives 2, so item 5 (distance 3) is distant and item 3 (distance 1)
        // is not.
        val distantFromSelection = abs(max(visibleItems, min(totalItemsCount - visibleItems - 1, selectedIndex)) - i) >= visibleItems
        // Every item except the first and the last one
        val fade = i in 1..totalItemsCount - 2
        // A new layer block is made only when one of the three flags changes.
        val itemPainter = remember(selected, distantFromSelection, fade) {
            ItemGraphicsLayer(selected, distantFromSelection, fade)
        }
        // The graphics layer comes first, so the scale applies to the whole clipped, sized and
        // filled box.
        Box(
            modifier = Modifier
                .graphicsLayer(itemPainter)
                .clip(itemShape)
                .size(itemSpacing)
                .background(
                    color = if (selected) backgroundTint else foregroundTint,
                    shape = itemShape,
                ).then(Modifier),
        )
    }

    /**
     * itemSpacing holds the width's float bits in its upper 32 bits and the height's in the lower
     * 32, and each tint is a packed Color value.
     */
    companion object {
        /** The form compiled callers use: size and colours as their packed values. */
        operator fun invoke(
            selectedIndex: Int,
            visibleItems: Int,
            totalItemsCount: Int,
            itemShape: Shape,
            itemSpacing: Long,
            backgroundTint: Long,
            foregroundTint: Long,
        ) = LazyItemContent(
            selectedIndex,
            visibleItems,
            totalItemsCount,
            itemShape,
            DpSize(Dp(Float.fromBits((itemSpacing shr 32).toInt())), Dp(Float.fromBits(itemSpacing.toInt()))),
            Color(backgroundTint.toULong()),
            Color(foregroundTint.toULong()),
        )
    }
}
