/*
 * Builds a filled delete icon once and caches it in a public top-level property, so later calls to
 * getDeleteIcon return the same ImageVector. The outline is five subpaths, each begun with moveTo
 * through the s or r shorthand, and all of them are added as a single filled path. DeleteIconPath
 * only forwards each short name to the PathBuilder method it stands for. Some lines call
 * PathBuilder directly in a chain, which works because every call returns the builder.
 */
package app.ui2

import app.api.enums.CountryCode
import app.charging4.Country
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import app.ui.JavaCompose

/**
 * The JVM names are changed because the default getter would be getDeleteIcon(), which clashes
 * with the function below. Since the property is a public var, other code can set it to null so
 * that the next call rebuilds the icon.
 */
@get:JvmName("getCachedDeleteIcon")
@set:JvmName("setCachedDeleteIcon")
var deleteIcon: ImageVector? = null

// Builds the delete icon once and caches it for later calls.
fun getDeleteIcon(): ImageVector {
    // A non-null cache skips the whole build.
    deleteIcon?.let { return it }
    val builder = JavaCompose.imageVectorBuilder(
        "Filled.ContractDelete",
        24f,
        24f,
        960f,
        960f,
        0L,
        0,
        false,
        224
    )
    val fill = SolidColor(Color(4293454573L))
    val path = PathBuilder()
    with(DeleteIconPath) {
    path.s(760f, 777f)
    // From the start at 760,777 this relative line ends at 703,833. The quad after it ends at
    // 675.5,844.5, before the absolute reflective quad to 647,833.
    path.q(-57f, 56f)
    path.u(-11f, 11f, -27.5f, 11.5f)
    path.w(647f, 833f)
    path.u(-11f, -11f, -11f, -28f)
    path.x(11f, -28f)
    path.q(56f, -57f)
    path.q(-56f, -57f)
    path.u(-11f, -11f, -11.5f, -27.5f)
    path.w(647f, 607f)
    path.u(11f, -11f, 28f, -11f)
    path.x(28f, 11f)
    path.q(57f, 56f)
    path.q(57f, -56f)
    path.u(11f, -11f, 27.5f, -11.5f)
    path.w(873f, 607f)
    path.u(11f, 11f, 11f, 28f)
    path.x(-11f, 28f)
    path.q(-56f, 57f)
    path.q(56f, 57f)
    path.u(11f, 11f, 11.5f, 27.5f)
    path.w(873f, 833f)
    path.u(-11f, 11f, -28f, 11f)
    path.x(-28f, -11f)
    path.q(-57f, -56f)
    path.g()
    // This starts the second subpath. The first one was closed just above, so this one begins at a
    // fresh point instead of joining it.
    path.r(240f, 880f)
    path.u(-50f, 0f, -85f, -35f)
    path.x(-35f, -85f)
    path.A(-40f)
    path.u(0f, -33f, 23.5f, -56.5f)
    // After the reflective quad to 200,640, the chained calls go 40 to the right and then 480 up.
    path.reflectiveQuadTo(200f, 640f).horizontalLineToRelative(40f).verticalLineToRelative(-480f)
    path.u(0f, -33f, 23.5f, -56.5f)
    path.w(320f, 80f)
    path.o(440f)
    path.u(33f, 0f, 56.5f, 23.5f)
    path.w(840f, 160f)
    path.A(320f)
    path.u(0f, 17f, -11.5f, 28.5f)
    path.w(800f, 520f)
    path.u(-17f, 0f, -28.5f, -11.5f)
    path.w(760f, 480f)
    path.A(-320f)
    path.p(320f, 160f)
    path.A(480f)
    path.o(200f)
    path.u(17f, 0f, 28.5f, 11.5f)
    path.w(560f, 680f)
    path.u(0f, 17f, -11.5f, 28.5f)
    path.w(520f, 720f)
    path.p(200f, 720f)
    path.A(40f)
    path.u(0f, 17f, 11.5f, 28.5f)
    path.w(240f, 800f)
    path.o(280f)
    path.u(17f, 0f, 28.5f, 11.5f)
    path.w(560f, 840f)
    path.u(0f, 17f, -11.5f, 28.5f)
    path.reflectiveQuadTo(520f, 880f).lineTo(240f, 880f).close()
    path.r(555f, 800f)
    path.p(200f, 800f)
    path.o(355f)
    path.g()
    // This bar and the next trace the same shape with the second shifted down by 120: the top and
    // bottom are at y 280 and 360 here, and at 400 and 480 in the next one.
    path.r(400f, 360f)
    path.u(-17f, 0f, -28.5f, -11.5f)
    path.w(360f, 320f)
    path.u(0f, -17f, 11.5f, -28.5f)
    path.w(400f, 280f)
    path.o(280f)
    path.u(17f, 0f, 28.5f, 11.5f)
    path.w(720f, 320f)
    path.u(0f, 17f, -11.5f, 28.5f)
    path.reflectiveQuadTo(680f, 360f).lineTo(400f, 360f).close()
    path.r(400f, 480f)
    path.u(-17f, 0f, -28.5f, -11.5f)
    path.w(360f, 440f)
    path.u(0f, -17f, 11.5f, -28.5f)
    path.w(400f, 400f)
    path.o(280f)
    path.u(17f, 0f, 28.5f, 11.5f)
    path.w(720f, 440f)
    path.u(0f, 17f, -11.5f, 28.5f)
    path.reflectiveQuadTo(680f, 480f).lineTo(400f, 480f).close()
    // All five subpaths share one node list with a single fill, and stroke is null, so the stroke
    // values draw nothing.
    builder.addPath(path.a, fill = fill, fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f)
    val icon = builder.c()
    deleteIcon = icon
    return icon
    }
}

// The path calls of this compiled icon under the short names it uses: s and r moveTo, u quadToRelative,
// w reflectiveQuadTo, x reflectiveQuadToRelative, q lineToRelative, p lineTo, o horizontalLineToRelative,
// A verticalLineToRelative, g close, a the nodes; c builds the vector.
private object DeleteIconPath {
    fun PathBuilder.s(x: Float, y: Float) = moveTo(x, y)

    fun PathBuilder.r(x: Float, y: Float) = moveTo(x, y)

    fun PathBuilder.u(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = quadToRelative(dx1, dy1, dx2, dy2)

    fun PathBuilder.w(x: Float, y: Float) = reflectiveQuadTo(x, y)

    fun PathBuilder.x(dx: Float, dy: Float) = reflectiveQuadToRelative(dx, dy)

    fun PathBuilder.q(dx: Float, dy: Float) = lineToRelative(dx, dy)

    fun PathBuilder.p(x: Float, y: Float) = lineTo(x, y)

    fun PathBuilder.o(dx: Float) = horizontalLineToRelative(dx)

    fun PathBuilder.A(dy: Float) = verticalLineToRelative(dy)

    fun PathBuilder.g() = close()

    val PathBuilder.a: List<PathNode> get() = nodes

    fun ImageVector.Builder.c(): ImageVector = build()
}
