/*
 * Draws with painter in one of three ways: when clip is set it draws once and returns. Otherwise
 * the first packed float of offset is compared with cornerRadius, choosing between drawing inside
 * a region inset by strokeWidth and drawing with a value from l6_2.c plus brushOffset, brushSize
 * and brush.
 */
package drawing

import J5.l6_2
import T5.L0_2
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.graphics.SolidColor

class ClipDrawLambda(
    private val clip: Boolean,
    private val painter: SolidColor,
    private val offset: Long,
    private val cornerRadius: Float,
    private val strokeWidth: Float,
    private val brushOffset: Long,
    private val brushSize: Long,
    private val brush: Z0.h_2?
) : Lambda<Unit>(1), (p1.M_2) -> Unit {

    override fun invoke(scope: p1.M_2) {
        scope.b()
        val drawContext = scope.X
        if (clip) {
            Z0.d_2.D(scope, painter, 0L, 0L, offset, null, 246)
            return
        }
        // Packed value: the upper 32 bits hold the first float component
        val width = Float.fromBits((offset shr 32).toInt())
        if (width < cornerRadius) {
            val leftInset = strokeWidth
            // Right and bottom come from the two packed halves of drawContext.d() minus
            // strokeWidth; with d() packing 100f and 50f and a strokeWidth of 2, the region is (2,
            // 2, 98, 48).
            val right = Float.fromBits((drawContext.d() shr 32).toInt()) - leftInset
            val bottom = Float.fromBits((drawContext.d() and 0xffffffffL).toInt()) - leftInset
            val p = painter
            val savedOffset = offset
            val layer = drawContext.Y
            val token = layer.u()
            layer.m().h()
            // The finally block hands the token from layer.u() back through a7.k_2.w, so that step
            // runs even if drawing throws.
            try {
                val region = (layer.Y as I3.t_2).Y
                val q = region as L0_2
                q.m().p(leftInset, leftInset, right, bottom, 0)
                Z0.d_2.D(scope, p, 0L, 0L, savedOffset, null, 246)
            } finally {
                a7.k_2.w(layer, token)
            }
        } else {
            val c = l6_2.c(cornerRadius, offset)
            Z0.d_2.D(scope, painter, brushOffset, brushSize, c, brush, 208)
        }
    }
}
