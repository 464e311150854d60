/*
 * Builds the close icon once and then returns the same ImageVector from a file-level cache.
 * getCloseIcon traces a single closed outline with the short-named PathBuilder extensions of
 * CloseIconPath, which it brings into scope with with(). It adds that outline as one solid-filled
 * path with no stroke, then builds the vector and stores it.
 */
package app.ui2

import java.math.BigDecimal
import java.math.RoundingMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import app.ui.JavaCompose

private var closeIcon: ImageVector? = null

// Builds the close icon once and caches it for later calls.
fun getCloseIcon(): ImageVector {
    // When the cache is already set, the vector comes back at once, so the path below is only
    // built on a call that finds the cache empty.
    closeIcon?.let { return it }
    val builder = JavaCompose.imageVectorBuilder(
        "Close24dp000000Fill0Wght400Grad0Opsz24",
        24f,
        24f,
        960f,
        960f,
        0L,
        0,
        false,
        224
    )
    val fill = SolidColor(Color(4278190080L))
    val path = PathBuilder().moveTo(480f, 536f).lineTo(284f, 732f)
    with(CloseIconPath) {
    // This relative quad starts at 284,732 and ends at 256,743, and the reflective quad after it
    // ends at 228,732, which rounds off the tip.
    path.u(-11f, 11f, -28f, 11f)
    path.x(-28f, -11f)
    path.u(-11f, -11f, -11f, -28f)
    path.x(11f, -28f)
    path.q(196f, -196f)
    path.q(-196f, -196f)
    path.u(-11f, -11f, -11f, -28f)
    path.x(11f, -28f)
    path.u(11f, -11f, 28f, -11f)
    path.x(28f, 11f)
    path.q(196f, 196f)
    path.q(196f, -196f)
    path.u(11f, -11f, 28f, -11f)
    path.x(28f, 11f)
    path.u(11f, 11f, 11f, 28f)
    path.x(-11f, 28f)
    // This is one of two absolute lines. The outline passes through 536,480 here and ends at the
    // 480,536 start point just before close().
    path.p(536f, 480f)
    path.q(196f, 196f)
    path.u(11f, 11f, 11f, 28f)
    path.x(-11f, 28f)
    path.u(-11f, 11f, -28f, 11f)
    path.x(-28f, -11f)
    path.p(480f, 536f)
    path.g()
    builder.addPath(path.a, fill = fill, fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f)
    val icon = builder.c()
    // The vector is stored before it is returned, so later calls take the early return above.
    closeIcon = icon
    return icon
    }
}

// The path calls of this compiled icon under the short names it uses: u quadToRelative,
// x reflectiveQuadToRelative, q lineToRelative, p lineTo, g close, a the nodes; c builds the vector.
private object CloseIconPath {
    fun PathBuilder.u(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = quadToRelative(dx1, dy1, dx2, dy2)

    fun PathBuilder.x(dx: Float, dy: Float) = reflectiveQuadToRelative(dx, dy)

    fun PathBuilder.q(dx: Float, dy: Float) = lineToRelative(dx, dy)

    fun PathBuilder.p(x: Float, y: Float) = lineTo(x, y)

    fun PathBuilder.g() = close()

    val PathBuilder.a: List<PathNode> get() = nodes

    fun ImageVector.Builder.c(): ImageVector = build()
}
