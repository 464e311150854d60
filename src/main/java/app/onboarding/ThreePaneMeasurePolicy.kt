/*
 * Lays out three children by position. The child at index 2 and the child at index 1 are measured
 * first, with only maximum bounds. The child at index 0 is then given a height floor of the
 * index-1 height plus 120dp. The layout spans the full maximum width, and placement is handed to
 * StackedPlacement.
 */
package app.onboarding

import app.ui.components.StackedPlacement
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.Placeable

object ThreePaneMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val measureScope = this
        // The children are read by index, so callers must emit at least three children in a fixed
        // order; fewer throws IndexOutOfBoundsException.
        val headerMeasurable = measurables[2] as Measurable
        val footerMeasurable = measurables[1] as Measurable
        val contentMeasurable = measurables[0] as Measurable

        // Header and footer are measured with the same constraints
        val looseConstraints = Constraints(maxWidth = constraints.maxWidth, maxHeight = constraints.maxHeight)
        val header = headerMeasurable.measure(looseConstraints)
        val footer = footerMeasurable.measure(looseConstraints)

        // Footer height plus an additional 120 spacing
        val top = measureScope.run { 120.dp.roundToPx() } + footer.height

        // Content is measured with at least that height
        val content = contentMeasurable.measure(
            Constraints(
                maxWidth = constraints.maxWidth,
                minHeight = top,
                maxHeight = Math.max(top, constraints.minHeight - header.height)
            )
        )

        val width = constraints.maxWidth
        // Example with density 2: footer 200px gives top = 240 + 200 = 440. With minHeight 1000
        // and header 300, the content gets min 440 and max max(440, 700) = 700. Content at 700
        // gives a height of max(1000, 1000) = 1000. The max never falls below the min, because it
        // is at least top.
        val height = Math.max(constraints.minHeight, content.height + header.height)
        // The width is always the maximum width, whatever the children measured.
        @Suppress("UNCHECKED_CAST") return measureScope.layout(width, height, emptyMap(), StackedPlacement(content, footer, header, 23) as Placeable.PlacementScope.() -> Unit)
    }
}
