package app.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/*
 * DrawScope calls in the compiled form of this package's draw lambdas: sizes, offsets and colours
 * as packed values (x or width in the high 32 bits, y or height in the low 32 bits).
 */

/** A dp value, given as its float, in whole pixels. */
internal fun Density.roundToPx(dpValue: Float): Int = Dp(dpValue).roundToPx()

/** The draw area's size packed: width bits high, height bits low. */
internal fun DrawScope.size(): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

/** A filled circle of [radius] around the packed [center] in the packed [color]; [mask] marks the defaulted rest. */
internal fun DrawScope.Companion.drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, mask: Int) {
    scope.drawCircle(
        Color(color.toULong()),
        radius,
        Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits((center and 0xffffffffL).toInt())),
    )
}
