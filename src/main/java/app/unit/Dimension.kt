package app.unit

import androidx.compose.ui.unit.Dp

/** Dp operations for Java code that holds a Dp as its float value. */
object Dimension {

    /** Whether two Dp values are equal, as Dp compares them. */
    @JvmStatic
    fun isEqual(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

    /** The Dp's text: "8.0.dp", or "Dp.Unspecified". */
    @JvmStatic
    fun format(value: Float): String = Dp(value).toString()

    /** The float value of a boxed Dp (e.g. an animated State<Dp>'s value). */
    @JvmStatic
    fun value(dp: Any?): Float = (dp as Dp).value
}
