package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** A shape with corners rounded by [percent] of the shorter side. */
class CornerShape(val percent: Int) : Shape by RoundedCornerShape(percent)

/** Corner shapes Java callers read. */
object CornerShapes {
    /** Fully rounded ends (a pill, or a circle for a square). */
    @JvmField
    val ROUND: CornerShape = CornerShape(50)
}
