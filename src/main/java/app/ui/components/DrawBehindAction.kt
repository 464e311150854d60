/*
 * Paints three filled concentric circles centred in the draw area, outer, middle and inner, each
 * in its own colour. Later circles cover earlier ones, so the visible rings are outerRingWidth and
 * innerRingWidth thick.
 */
package app.ui.components

import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawBehindAction(
    private val innerRingWidth: Float,
    private val outerRingWidth: Float,
    private val outerColor: Long,
    private val middleColor: Long,
    private val innerColor: Long
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Ring widths become whole pixels before the radii are computed, so all radii differ by
        // integer amounts.
        val innerPx = drawScope.roundToPx(innerRingWidth)
        val outerPx = drawScope.roundToPx(outerRingWidth)
        // Three concentric circles; the centre is packed as two float bit patterns in one Long
        val outerRadius = Float.fromBits((drawScope.size() shr 32).toInt()) / 2f
        var centerX = Float.fromBits((drawScope.size() shr 32).toInt()) / 2f
        var centerY = Float.fromBits((drawScope.size() and 0xffffffffL).toInt()) / 2f
        var offset = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
        DrawScope.drawCircle(drawScope, outerColor, outerRadius, offset, 120)
        // The middle circle shrinks the diameter by the outer ring on both sides.
        val middleRadius = (Float.fromBits((drawScope.size() shr 32).toInt()) - outerPx * 2f) / 2f
        centerX = Float.fromBits((drawScope.size() shr 32).toInt()) / 2f
        centerY = Float.fromBits((drawScope.size() and 0xffffffffL).toInt()) / 2f
        offset = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
        DrawScope.drawCircle(drawScope, middleColor, middleRadius, offset, 120)
        // The inner circle removes both rings on both sides; if they exceed the width the radius
        // goes negative.
        val innerRadius = (Float.fromBits((drawScope.size() shr 32).toInt()) - (innerPx + outerPx) * 2f) / 2f
        centerX = Float.fromBits((drawScope.size() shr 32).toInt()) / 2f
        centerY = Float.fromBits((drawScope.size() and 0xffffffffL).toInt()) / 2f
        offset = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
        DrawScope.drawCircle(drawScope, innerColor, innerRadius, offset, 120)
    }
}
