package app.onboarding

import app.ui.components.StackedPlacement
import androidx.compose.ui.layout.Measurable as J_2
import androidx.compose.ui.layout.MeasurePolicy as K_2
import androidx.compose.ui.layout.MeasureResult as L_2
import androidx.compose.ui.layout.MeasureScope as M_2
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.Placeable

object ThreePaneMeasurePolicy : K_2 {
    override fun M_2.measure(measurables: List<J_2>, constraints: Constraints): L_2 {
        val measureScope = this
        // The indices depend on emission order (0 content, 1 footer, 2 header); fewer than three
        // children throws.
        val headerMeasurable = measurables[2] as J_2
        val footerMeasurable = measurables[1] as J_2
        val contentMeasurable = measurables[0] as J_2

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
        // Can exceed the incoming bound. For example, content 1500 plus header 200 against 1600
        // gives 1700.
        val height = Math.max(constraints.minHeight, content.height + header.height)
        @Suppress("UNCHECKED_CAST") return measureScope.layout(width, height, emptyMap(), StackedPlacement(content, footer, header, 23) as Placeable.PlacementScope.() -> Unit)
    }
}
