package app.screens

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import app.compose.Color2
import app.compose.ColorValues
import app.compose.ComposeSizeSpec
import app.draw.Descriptor
import app.ui2.StatusUiHelpers

// Draws the content, then a blurred DST_OUT pass of the outline over a filled layer.
internal class BlurMaskDrawer(
    private val brushFactory: ComposeSizeSpec,
    private val color: Long,
    private val radius: Float
) : (Descriptor) -> Unit {

    /**
     * The xfermode and mask filter are set only after the fill and first outline draw, so those
     * two passes draw without them; moving the setup earlier changes both passes.
     */
    override fun invoke(descriptor: Descriptor) {
        descriptor.b()
        val drawContext = descriptor.X
        val count1 = drawContext.Y.m()
        // Repack the draw size: width in the high 32 bits, height in the low 32 bits.
        val floatValue1 = Float.fromBits((drawContext.d() shr 32).toInt())
        val floatValue2 = Float.fromBits((drawContext.d() and 0xFFFFFFFFL).toInt())
        // Float.fromBits then toRawBits keeps ordinary values bit for bit, so size matches
        // drawContext.d(), e.g. 100f by 50f stays 100f high, 50f low.
        val floatValue3 = floatValue1
        val floatValue4 = floatValue2
        val pKey = floatValue3.toRawBits().toLong() shl 32
        val pKey1 = floatValue4.toRawBits().toLong() and 0xffffffffL
        val size = pKey or pKey1;
        val layoutDirection = descriptor.getLayoutDirection()
        val internalBrushFactory = brushFactory.a(
                size,
                layoutDirection,
                descriptor
        )

        val paint = Color2.g()
        paint.l(color)
        count1.e(StatusUiHelpers.unpackRect(0L, drawContext.d()), paint);
        Color2.l(count1, internalBrushFactory, paint)

        val bPaint = paint.b as Paint
        bPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
        // A converted radius of zero or less leaves no mask filter, since BlurMaskFilter needs a
        // radius above zero.
        if (descriptor.X(radius) > 0.0f)
            bPaint.setMaskFilter(
                    android.graphics.BlurMaskFilter(descriptor.X(radius), android.graphics.BlurMaskFilter.Blur.NORMAL)
            )

        paint.l(ColorValues.Clear)
        Color2.l(count1, internalBrushFactory, paint)
        count1.r()
    }
}
