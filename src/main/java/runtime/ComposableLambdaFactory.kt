package runtime

import androidx.compose.ui.graphics.vector.PathBuilder

/** Path step of the icon paths (the lock body's inner outline). */
object ComposableLambdaFactory {

    /** A new subpath at ([x], [y]), then a horizontal line of [dx] (`h`) and a vertical line of [dy] (`v`). */
    @JvmStatic
    fun extendPath(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float): PathBuilder =
        builder.moveTo(x, y).horizontalLineToRelative(dx).verticalLineToRelative(dy)
}
