package app.onboarding

import app.ui.dispatch.MultiActionFunction
import androidx.compose.ui.layout.Measurable as J_2
import androidx.compose.ui.layout.MeasurePolicy as K_2
import androidx.compose.ui.layout.MeasureResult as L_2
import androidx.compose.ui.layout.MeasureScope as M_2

object TwoPaneMeasurePolicy : K_2 {
    override fun c(measureScope: M_2, measurables: List<*>, constraints: Long): L_2 {
        // Index 1 is measured first because index 0's minimum height depends on its result.
        val contentMeasurable = measurables[1] as J_2
        val buttonMeasurable = measurables[0] as J_2

        // The second child is measured first, with unbounded height
        val contentPlaceable = contentMeasurable.C(
            M1.a_2.a(constraints, 0, 0, 0, Int.MAX_VALUE, 3)
        )

        // The first child's minimum height is reduced by the second child's height
        val buttonPlaceable = buttonMeasurable.C(
            M1.a_2.a(
                constraints,
                0,
                0,
                Math.max(0, M1.a_2.i(constraints) - contentPlaceable.Y),
                Int.MAX_VALUE,
                3
            )
        )

        // Can exceed the incoming constraints, since both children are measured with unbounded
        // maximum height.
        val height = contentPlaceable.Y + buttonPlaceable.Y
        val width = M1.a_2.h(constraints)
        return measureScope.n0(
            width,
            height,
            pc.f_2.X,
            MultiActionFunction(
                7,
                buttonPlaceable,
                contentPlaceable
            )
        )
    }
}
