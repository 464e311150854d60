/*
 * Stacks two children whose combined height fills the incoming minimum. The child at index 1 is
 * measured first, with unbounded height. The child at index 0 must then make up whatever minimum
 * height remains. Placement of both is handed to MultiActionFunction, and the width is always the
 * incoming maximum.
 */
package app.onboarding

import app.ui.dispatch.MultiActionFunction
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object TwoPaneMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val measureScope = this
        // The list must hold at least two children; index 1 is treated as the content and index 0
        // as the button.
        val contentMeasurable = measurables[1] as Measurable
        val buttonMeasurable = measurables[0] as Measurable

        // The second child is measured first, with unbounded height
        val contentPlaceable = contentMeasurable.measure(
            constraints.copy(minHeight = 0, maxHeight = Int.MAX_VALUE)
        )

        // The first child's minimum height is reduced by the second child's height
        val buttonPlaceable = buttonMeasurable.measure(
            constraints.copy(
                minHeight = Math.max(0, constraints.minHeight - contentPlaceable.height),
                maxHeight = Int.MAX_VALUE
            )
        )

        // Example: minHeight 800 and content 300 give the button a minimum of 500, so the total is
        // at least 800. With content 900, the button's minimum drops to 0 and the height is simply
        // the sum.
        val height = contentPlaceable.height + buttonPlaceable.height
        val width = constraints.maxWidth
        return measureScope.layout(
            width,
            height,
            emptyMap(),
            MultiActionFunction(
                7,
                buttonPlaceable,
                contentPlaceable
            )
        )
    }
}
