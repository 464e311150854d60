package app.ui2

import java.math.BigDecimal
import java.math.RoundingMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holds the built icon; null until the first getCloseIcon call fills it.
 */
private var closeIcon: ImageVector? = null

// Builds the close icon once and caches it for later calls.
fun getCloseIcon(): ImageVector {
    // Once cached, the same instance is returned and the path below is never rebuilt.
    closeIcon?.let { return it }
    val builder = ImageVector.Builder(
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
    val path = m.E_2.b(480f, 536f, 284f, 732f)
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
    closeIcon = icon
    return icon
}
