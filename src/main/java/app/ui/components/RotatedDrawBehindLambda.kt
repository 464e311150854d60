package app.ui.components
import androidx.compose.ui.graphics.drawscope.DrawScope

class RotatedDrawBehindLambda(
    val shape: X0.g_2,
    val color: Long,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val center = scope.o0()
        val drawContext = scope.d0()
        val previousSize = drawContext.u()
        drawContext.m().h()
        try {
            // Rotate a quarter turn around the center before drawing
            (drawContext.Y as I3.t_2).l(90.0f, center)
            Z0.d_2.A(scope, shape, color, null, 60)
        } finally {
            a7.k_2.w(drawContext, previousSize)
        }
    }
}
