package app.compose

import androidx.compose.ui.graphics.vector.PathBuilder

/** Path start of the icon paths. */
object ComposableLambdaFactory {

    /** A new path moved to ([x], [y]) with a line to ([toX], [toY]) (`M x y L toX toY`). */
    @JvmStatic
    fun startPath(x: Float, y: Float, toX: Float, toY: Float): PathBuilder =
        PathBuilder().moveTo(x, y).lineTo(toX, toY)
}
