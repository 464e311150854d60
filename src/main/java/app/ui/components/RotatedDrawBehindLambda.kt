/*
 * Draws the stored path in the stored color inside a draw scope turned 90 degrees, reading the
 * Long color as a packed Color value.
 */
package app.ui.components
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate

class RotatedDrawBehindLambda(
    val shape: Path,
    val color: Long,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        // Rotate a quarter turn around the center before drawing
        scope.rotate(90.0f) {
            drawPath(shape, Color(color.toULong()))
        }
    }
}
