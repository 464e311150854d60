/*
 * Provides a cached vector icon named Check and rounds doubles to six decimals as BigDecimal.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import java.math.RoundingMode

object PriceUtils {
    /**
     * The first read of Check fills this field, and every later read reuses it.
     */
    private var _check: ImageVector? = null

    // Built once on first access, then served from the cache.
    val Check: ImageVector
        get() {
            _check?.let { return it }
            _check = ImageVector.Builder(
                name = "Check16dp000000Fill0Wght400Grad0Opsz20",
                defaultWidth = 12.dp,
                defaultHeight = 12.dp,
                viewportWidth = 960f,
                viewportHeight = 960f
            ).apply {
                path(fill = SolidColor(Color(0xFF000000))) {
                    // Coordinates are in the 960-unit viewport scaled to 12dp, and relative
                    // commands are offsets from the previous point.
                    moveToRelative(389f, 591f)
                    lineToRelative(299f, -299f)
                    quadToRelative(10.91f, -11f, 25.45f, -11f)
                    quadTo(728f, 281f, 739f, 292f)
                    reflectiveQuadToRelative(11f, 25.58f)
                    quadToRelative(0f, 14.58f, -10.61f, 25.19f)
                    lineTo(415f, 668f)
                    quadToRelative(-10.91f, 11f, -25.45f, 11f)
                    quadTo(375f, 679f, 364f, 668f)
                    lineTo(221f, 525f)
                    quadToRelative(-11f, -11f, -11f, -25.5f)
                    reflectiveQuadToRelative(11f, -25.5f)
                    quadToRelative(11f, -11f, 25.67f, -11f)
                    quadToRelative(14.66f, 0f, 25.33f, 11f)
                    lineToRelative(117f, 117f)
                    close()
                }
            }.build()
            return _check!!
        }

    /** [Check] for the Java callers, under the icon's resource name. */
    @JvmStatic
    fun getCheck16dp(): ImageVector = Check

    /**
     * BigDecimal.valueOf goes through the double's shortest string form, so 0.1 stays 0.1 rather
     * than becoming its binary expansion. HALF_UP then rounds 1.2345675 to 1.234568 and pads 2.0
     * to 2.000000. NaN or infinity makes valueOf throw NumberFormatException.
     */
    fun roundToSixDecimals(value: Double): BigDecimal =
        BigDecimal
            .valueOf(value)
            .setScale(6, RoundingMode.HALF_UP)
}
