package common

import androidx.compose.ui.graphics.vector.PathBuilder

/** Small helpers of the icon paths and messages. */
object ComposableLambdaFactory {

    /** A new subpath at ([x], [y]), then a horizontal line of [dx] (`h`) and a vertical line of [dy] (`v`). */
    @JvmStatic
    fun addPathSteps(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float): PathBuilder =
        builder.moveTo(x, y).horizontalLineToRelative(dx).verticalLineToRelative(dy)

    /** [prefix] followed by [value], e.g. "at index 3". */
    @JvmStatic
    fun concat(value: Int, prefix: String): String = prefix + value
}
