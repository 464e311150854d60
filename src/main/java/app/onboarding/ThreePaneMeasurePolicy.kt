package app.onboarding

import app.ui.components.LambdaDispatch
import androidx.compose.ui.layout.Measurable as J_2
import androidx.compose.ui.layout.MeasurePolicy as K_2
import androidx.compose.ui.layout.MeasureResult as L_2
import androidx.compose.ui.layout.MeasureScope as M_2

object ThreePaneMeasurePolicy : K_2 {
    override fun c(measureScope: M_2, measurables: List<*>, constraints: Long): L_2 {
        // The indices depend on emission order (0 content, 1 footer, 2 header); fewer than three
        // children throws.
        val headerMeasurable = measurables[2] as J_2
        val footerMeasurable = measurables[1] as J_2
        val contentMeasurable = measurables[0] as J_2

        // Header and footer are measured with the same constraints
        val looseConstraints = M1.b_2.b(0, M1.a_2.h(constraints), 0, M1.a_2.g(constraints), 5)
        val header = headerMeasurable.C(looseConstraints)
        val footer = footerMeasurable.C(looseConstraints)

        // Footer height plus an additional 120 spacing
        val top = measureScope.k0(120f) + footer.Y

        // Content is measured with at least that height
        val content = contentMeasurable.C(
            M1.b_2.b(
                0,
                M1.a_2.h(constraints),
                top,
                Math.max(top, M1.a_2.i(constraints) - header.Y),
                1
            )
        )

        val width = M1.a_2.h(constraints)
        // Can exceed the incoming bound. For example, content 1500 plus header 200 against 1600
        // gives 1700.
        val height = Math.max(M1.a_2.i(constraints), content.Y + header.Y)
        return measureScope.n0(width, height, pc.f_2.X, LambdaDispatch(content, footer, header, 23))
    }
}
