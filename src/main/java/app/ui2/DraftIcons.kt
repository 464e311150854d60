/*
 * Provides a cached document icon and maps API availability values to the charge point status
 * model. Draft builds the ImageVector only while draftIcon is null, so every later read returns
 * the same instance, including reads through the Java accessor.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.api.enums.AvailabilityStatus
import app.charging4.ChargePointStatus

object DraftIcons {
    /** [Draft] for Java callers. */
    @JvmStatic
    fun getDraftIcon(): ImageVector = Draft

    /**
     * As an else-less when expression, this must cover every AvailabilityStatus value, and each
     * value maps to the ChargePointStatus of the same name.
     */
    fun AvailabilityStatus.toAvailabilityModel(): ChargePointStatus = when (this) {
        AvailabilityStatus.AVAILABLE -> ChargePointStatus.AVAILABLE
        AvailabilityStatus.NOT_AVAILABLE -> ChargePointStatus.NOT_AVAILABLE
        AvailabilityStatus.UNKNOWN -> ChargePointStatus.UNKNOWN
    }

    val Draft: ImageVector
        get() {
            if (draftIcon != null) {
                return draftIcon!!
            }
            draftIcon = ImageVector.Builder(
                name = "Filled.Draft",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 960f,
                viewportHeight = 960f
            ).apply {
                path(fill = SolidColor(Color(0xFFE8EAED))) {
                    // Page outline from (160,80) to (800,880), 640 by 800 units, with corners
                    // rounded by 80 units and the top right cut by a 194-unit diagonal fold.
                    moveTo(240f, 880f)
                    quadToRelative(-33f, 0f, -56.5f, -23.5f)
                    reflectiveQuadTo(160f, 800f)
                    verticalLineToRelative(-640f)
                    quadToRelative(0f, -33f, 23.5f, -56.5f)
                    reflectiveQuadTo(240f, 80f)
                    horizontalLineToRelative(287f)
                    quadToRelative(16f, 0f, 30.5f, 6f)
                    reflectiveQuadToRelative(25.5f, 17f)
                    lineToRelative(194f, 194f)
                    quadToRelative(11f, 11f, 17f, 25.5f)
                    reflectiveQuadToRelative(6f, 30.5f)
                    verticalLineToRelative(447f)
                    quadToRelative(0f, 33f, -23.5f, 56.5f)
                    reflectiveQuadTo(720f, 880f)
                    lineTo(240f, 880f)
                    close()
                    // The interior, from (240,160) to (720,800) with the fold notch, winds
                    // opposite to the outline, so the non-zero fill leaves only a frame.
                    moveTo(520f, 320f)
                    verticalLineToRelative(-160f)
                    lineTo(240f, 160f)
                    verticalLineToRelative(640f)
                    horizontalLineToRelative(480f)
                    verticalLineToRelative(-440f)
                    lineTo(560f, 360f)
                    quadToRelative(-17f, 0f, -28.5f, -11.5f)
                    reflectiveQuadTo(520f, 320f)
                    close()
                    // A degenerate subpath along x=240 (down to 360, back up, down to 800, back
                    // up) that encloses no area and draws nothing.
                    moveTo(240f, 160f)
                    verticalLineToRelative(200f)
                    verticalLineToRelative(-200f)
                    verticalLineToRelative(640f)
                    verticalLineToRelative(-640f)
                    close()
                }
            }.build()
            return draftIcon!!
        }

    @JvmField
    var draftIcon: ImageVector? = null
}
