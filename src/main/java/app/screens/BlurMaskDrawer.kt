package app.screens

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.NativePaint
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.screens.BlurPaints
import app.screens.BlurColors as ColorValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.Paint as ComposePaint
import app.ui2.StatusUiHelpers

// Draws the content, then a blurred DST_OUT pass of the outline over a filled layer.
internal class BlurMaskDrawer(
    private val brushFactory: Shape,
    private val color: Long,
    private val radius: Float
) : (ContentDrawScope) -> Unit {

    /**
     * The xfermode and mask filter are set only after the fill and first outline draw, so those
     * two passes draw without them; moving the setup earlier changes both passes.
     */
    override fun invoke(descriptor: ContentDrawScope) {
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

        val paint = BlurPaints.g()
        paint.l(color)
        count1.e(StatusUiHelpers.unpackRect(0L, drawContext.d()), paint);
        BlurPaints.l(count1, internalBrushFactory, paint)

        val bPaint = paint.b as Paint
        bPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
        // A converted radius of zero or less leaves no mask filter, since BlurMaskFilter needs a
        // radius above zero.
        if (descriptor.X(radius) > 0.0f)
            bPaint.setMaskFilter(
                    android.graphics.BlurMaskFilter(descriptor.X(radius), android.graphics.BlurMaskFilter.Blur.NORMAL)
            )

        paint.l(ColorValues.Clear)
        BlurPaints.l(count1, internalBrushFactory, paint)
        count1.r()
    }
}

// The short draw-scope calls of the code above, on the real Compose API.
private fun ContentDrawScope.b() = drawContent()

private val ContentDrawScope.X: DrawContext get() = drawContext

/** [radius] in dp, as pixels. */
private fun ContentDrawScope.X(radius: Float): Float = radius.dp.toPx()

private fun ContentDrawScope.getLayoutDirection(): LayoutDirection = layoutDirection

private val DrawContext.Y: DrawContext get() = this

/** Opens a layer over the whole draw area (the DST_OUT pass cuts into it) and gives its canvas. */
private fun DrawContext.m(): Canvas = canvas.also { it.saveLayer(Rect(0f, 0f, size.width, size.height), ComposePaint()) }

/** The draw size, width in the high 32 bits and height in the low 32 bits. */
private fun DrawContext.d(): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

private fun Shape.a(size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
    createOutline(Size(Float.fromBits((size shr 32).toInt()), Float.fromBits((size and 0xffffffffL).toInt())), layoutDirection, density)

private fun ComposePaint.l(color: Long) {
    this.color = Color(color.toULong())
}

private fun ComposePaint.l(color: Color) {
    this.color = color
}

private val ComposePaint.b: NativePaint get() = asFrameworkPaint()

private fun Canvas.e(rect: Rect, paint: ComposePaint) = drawRect(rect, paint)

private fun Canvas.r() = restore()
