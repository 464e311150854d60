/*
 * Builds a right-pointing chevron vector icon once and keeps it in a private top-level variable,
 * so later reads of `chevronRight` return the same instance. It also rounds a latitude/longitude
 * pair to six decimal places as `BigDecimal` values and wraps them in `Coordinates`.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.charging4.Coordinates
import java.math.BigDecimal
import java.math.RoundingMode

private var cachedChevronRight: ImageVector? = null

val chevronRight: ImageVector
    get() {
        // The first read builds the vector and stores it through `also`; every later read returns
        // the stored instance here.
        cachedChevronRight?.let { return it }
        return ImageVector.Builder(
            name = "ChevronRight",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f
        ) {
            // The outline traces a filled chevron whose tip is at (16, 12): the relative step at
            // 39 lands on (8.59, 16.59), and the one at 41 lands on (16, 12).
            moveTo(10.0f, 6.0f)
            lineTo(8.59f, 7.41f)
            lineTo(13.17f, 12.0f)
            lineToRelative(-4.58f, 4.59f)
            lineTo(10.0f, 18.0f)
            lineToRelative(6.0f, -6.0f)
            close()
        }.build().also { cachedChevronRight = it }
    }

fun roundedCoordinates(latitude: Double, longitude: Double): Coordinates {
    // `BigDecimal.valueOf` goes through the double's shortest decimal text, so 52.5200066 becomes
    // 52.520007 with HALF_UP. NaN or infinite input throws `NumberFormatException`.
    val latBig = BigDecimal.valueOf(latitude).setScale(6, RoundingMode.HALF_UP)
    val lonBig = BigDecimal.valueOf(longitude).setScale(6, RoundingMode.HALF_UP)
    return Coordinates(latBig, lonBig)
}
