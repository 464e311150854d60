/*
 * Implements a MeasurePolicy. It derives one fixed child width from the incoming maximum width,
 * measures every child with it and takes the tallest measured height. It then hands the
 * placeables, the child width and the gap to SpacedLayoutBlock for placement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.ui.EmptyPlacement
import app.ui.components.roundToPx
import androidx.compose.ui.unit.Constraints
import app.ui.ConstraintsFactory as ConstraintsHelper

// Gives every child the same share of the width, with a gap of 16 between them, and takes the height of the tallest child.
object SpacedColumnMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val measureScope = this
        if (measurables.isEmpty()) {
            // With no children, the layout is 0 by 0.
            return measureScope.layout(0, 0, emptyMap(), EmptyPlacement(14))
        }
        val gap = measureScope.roundToPx(16f)
        val totalGap = (measurables.size - 1) * gap
        // Integer division floors the share: maxWidth 1000 with three children and a 16 px gap
        // leaves 968, so each child gets 322 px and 2 px stay unused.
        val childWidth = (Constraints.maxWidth(constraints) - totalGap) / measurables.size
        // Each child's width is fixed at exactly childWidth, and its height may be anything from 0
        // to the parent's maximum.
        val childConstraints =
            ConstraintsHelper.createConstraints(
                childWidth,
                childWidth,
                0,
                Constraints.maxHeight(constraints),
                4,
            )
        val placeables = ArrayList<Placeable>(measurables.collectionSizeOrDefault(10))
        val measureIterator = measurables.iterator()
        while (measureIterator.hasNext()) {
            placeables.add(measureIterator.next().measure(childConstraints))
        }
        // The layout always takes the full maximum width, whatever the children's widths add up
        // to.
        val width = Constraints.maxWidth(constraints)
        val pIterator = placeables.iterator()
        if (!pIterator.hasNext()) throw NoSuchElementException()
        var height = pIterator.next().getMeasuredHeight()
        while (pIterator.hasNext()) {
            val h = pIterator.next().getMeasuredHeight()
            if (height < h) height = h
        }
        return measureScope.layout(width, height, emptyMap(), SpacedLayoutBlock(placeables, childWidth, gap))
    }
}
