package app.colorpicker

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.toArgb
import kotlin.math.max

// Colour helpers for the colour picker's Java state: colours travel as their packed Long value.

/** The colour a picker emits: its ARGB hex text and the packed colour. */
data class ColorEvent(val hex: String, val color: Long)

object ColorConversions {
    /** Hue (0..360), saturation and brightness (0..1) of a packed colour. */
    @JvmStatic
    fun toHsv(color: Long): Triple<Float, Float, Float> {
        val hsv = FloatArray(3)
        android.graphics.Color.colorToHSV(Color(color.toULong()).toArgb(), hsv)
        return Triple(hsv[0], hsv[1], hsv[2])
    }

    /** One channel (0..255) as two lowercase hex digits. */
    @JvmStatic
    fun toHexComponent(value: Int): String = "%02x".format(value.coerceIn(0, 255))

    @JvmStatic
    val transparent: Long get() = Color.Transparent.value.toLong()

    @JvmStatic
    val white: Long get() = Color.White.value.toLong()

    /** A packed colour as a Color object, for states read by Compose. */
    @JvmStatic
    fun box(color: Long): Any = Color(color.toULong())

    /** The packed value of a Color held in a state. */
    @JvmStatic
    fun packed(color: Any?): Long = (color as Color).value.toLong()

    @JvmStatic
    fun alpha(color: Long): Float = Color(color.toULong()).alpha

    @JvmStatic
    fun red(color: Long): Float = Color(color.toULong()).red

    @JvmStatic
    fun green(color: Long): Float = Color(color.toULong()).green

    @JvmStatic
    fun blue(color: Long): Float = Color(color.toULong()).blue

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** The colour of the given channels (0..1) in [colorSpace], packed. */
    @JvmStatic
    fun rgb(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace): Long =
        Color(red, green, blue, alpha, colorSpace).value.toLong()

    /** The paint of the picker's wheel: white. */
    @JvmStatic
    fun whitePaint(): Paint = Paint().apply { color = Color.White }
}

object ColorMath {
    /** One RGB channel of an HSV colour, as Color.hsv computes it (n = 5 red, 3 green, 1 blue). */
    @JvmStatic
    fun hsvChannel(n: Int, hue: Float, saturation: Float, value: Float): Float {
        val k = (n.toFloat() + hue / 60f) % 6f
        return value - (value * saturation * max(0f, minOf(k, 4 - k, 1f)))
    }
}

/** Offsets packed into a Long (x in the high, y in the low 32 bits), for Java. */
object PackedOffset {
    /** The wheel's extent as an offset (x = width, y = height) from its packed value. */
    @JvmStatic
    fun create(packed: Long): Long = packed

    @JvmStatic
    fun of(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits(packed.toInt())

    @JvmStatic
    fun plus(a: Long, b: Long): Long = of(x(a) + x(b), y(a) + y(b))

    /** The zero offset, boxed for a state. */
    @JvmStatic
    fun zero(): Any = Offset.Zero
}
