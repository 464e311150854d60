/*
 * Serves two roles depending on kind. Kind 0 is a lazy-list item body that emits a Spacer spacing
 * dp tall. Any other kind is a layout measure block: it measures its single child with the
 * incoming constraints and reports the child's width with a taller height, and PlacementLambda
 * does the placement.
 */
package app.ui.components

import kotlin.math.roundToInt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.MeasureScope

class PaddedLayoutLambda(
    @JvmField val kind: Int,
    @JvmField val spacing: Float
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any = when (kind) {
        0 -> {
            arg1 as LazyItemScope
            val composer = arg2 as Composer
            val changed = arg3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                val spacer: @Composable () -> Unit = { Spacer(Modifier.height(spacing.dp)) }
                @Suppress("UNCHECKED_CAST")
                (spacer as (Composer, Int) -> Unit)(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            val scope = arg1 as MeasureScope
            val measurable = arg2 as Measurable
            val constraints = arg3 as Constraints
            val placeable = measurable.measure(constraints)
            val width = placeable.width
            val height = placeable.height
            // Extra height is half the content height, capped at the spacing in pixels
            val layoutHeight = Math.min((height / 2.0f).roundToInt(), with(scope) { spacing.dp.roundToPx() }) + height
            // With height 30 and spacing = 24 px, layoutHeight is min(15, 24) + 30 = 45. A height
            // of 101 gives 50.5, which rounds up to 51.
            val placement = PlacementLambda(placeable, 0)
            // spacing is converted with the scope's density, so spacing 8 at density 3 gives the
            // 24 px used above. No alignment lines are reported, and the MeasureResult is this
            // branch's value.
            scope.layout(width, layoutHeight, emptyMap(), placement)
        }
    }
}
