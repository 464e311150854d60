/*
 * Measures a single child inside three nested paddings and lays it out as a square. The square's
 * side fits the child's larger dimension plus all padding. ChildPlacement then centres the child
 * in it.
 */
package app.ui.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import kotlin.math.max

class PaddedLayout(
    private val innerPadding: Float,
    private val middlePadding: Float,
    private val outerPadding: Float
) : (MeasureScope, Measurable, Constraints) -> Any {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): Any {
        // Each dp value is rounded to pixels separately and then summed, so the total can differ
        // from rounding the summed dp.
        val innerPx = with(measureScope) { innerPadding.dp.roundToPx() }
        val middlePx = with(measureScope) { middlePadding.dp.roundToPx() } + innerPx
        val totalPx = with(measureScope) { outerPadding.dp.roundToPx() } + middlePx
        // The child is measured against constraints offset by -totalPx on each side.
        val placeable = measurable.measure(constraints.offset(horizontal = -totalPx * 2, vertical = -totalPx * 2))
        val height = placeable.height
        val width = placeable.width
        // Square side: the larger child dimension plus the padding on both sides
        val size = totalPx * 2 + max(height, width)
        val placement = ChildPlacement(placeable, size, width, height)
        return measureScope.layout(size, size, emptyMap(), placement)
    }
}
