/*
 * Builds a document icon with a magnifier once and caches it, and maps a legal-documents DTO to
 * the app's model. The DocumentSearch getter builds the ImageVector only while searchIcon is null
 * and then stores it, so later reads return that same instance. Because the field is public and
 * mutable, assigning null forces a rebuild on the next read.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.charging4.LegalDocuments
import app.charging4.UpcomingLegalDocument
import de.syletec.ladeapp.apimodel.model.LegalDocumentsDto

object DocumentIcons {

    /**
     * A search icon with a document.
     */
    val DocumentSearch: ImageVector
        get() {
            if (searchIcon != null) {
                return searchIcon!!
            }
            // The 24dp default size is mapped onto a 960-unit viewport, so each path unit is
            // 24/960 = 1/40 dp.
            searchIcon = ImageVector.Builder(
                name = "DocumentSearch",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 960f,
                viewportHeight = 960f,
            ).apply {
                // Every subpath shares this one opaque fill, so the page and the magnifier are
                // drawn in the same colour.
                path(fill = SolidColor(Color(0xFFE8EAED))) {
                    // This subpath only runs up and down the line x=200 (160 to 401, 400, 800,
                    // 160, 360, 160) before closing, so it encloses no area and draws nothing.
                    moveTo(200f, 160f)
                    verticalLineToRelative(241f)
                    verticalLineToRelative(-1f)
                    verticalLineToRelative(400f)
                    verticalLineToRelative(-640f)
                    verticalLineToRelative(200f)
                    verticalLineToRelative(-200f)
                    close()
                    // Page outline: up the left edge, across the top and down the 194-unit folded
                    // corner to about y=420, then back in along the fold notch and the inner edge
                    // x=200, ending in a short bottom edge near x=460. The page's lower right is
                    // left open for the magnifier.
                    moveTo(200f, 880f)
                    quadToRelative(-33f, 0f, -56.5f, -23.5f)
                    reflectiveQuadTo(120f, 800f)
                    verticalLineToRelative(-640f)
                    quadToRelative(0f, -33f, 23.5f, -56.5f)
                    reflectiveQuadTo(200f, 80f)
                    horizontalLineToRelative(287f)
                    quadToRelative(16f, 0f, 30.5f, 6f)
                    reflectiveQuadToRelative(25.5f, 17f)
                    lineToRelative(194f, 194f)
                    quadToRelative(11f, 11f, 17f, 25.5f)
                    reflectiveQuadToRelative(6f, 30.5f)
                    verticalLineToRelative(28f)
                    quadToRelative(0f, 17f, -11.5f, 28f)
                    reflectiveQuadTo(720f, 420f)
                    quadToRelative(-17f, 0f, -28.5f, -11.5f)
                    reflectiveQuadTo(680f, 380f)
                    verticalLineToRelative(-20f)
                    lineTo(520f, 360f)
                    quadToRelative(-17f, 0f, -28.5f, -11.5f)
                    reflectiveQuadTo(480f, 320f)
                    verticalLineToRelative(-160f)
                    lineTo(200f, 160f)
                    verticalLineToRelative(640f)
                    horizontalLineToRelative(220f)
                    quadToRelative(17f, 0f, 28.5f, 11.5f)
                    reflectiveQuadTo(460f, 840f)
                    quadToRelative(0f, 17f, -11.5f, 28.5f)
                    reflectiveQuadTo(420f, 880f)
                    lineTo(200f, 880f)
                    close()
                    // Inner lens circle of radius 100 around (660,660), starting at the bottom. It
                    // winds opposite to the outer ring below, so the default non-zero fill cuts it
                    // out as a hole.
                    moveTo(660f, 760f)
                    quadToRelative(42f, 0f, 71f, -29f)
                    reflectiveQuadToRelative(29f, -71f)
                    quadToRelative(0f, -42f, -29f, -71f)
                    reflectiveQuadToRelative(-71f, -29f)
                    quadToRelative(-42f, 0f, -71f, 29f)
                    reflectiveQuadToRelative(-29f, 71f)
                    quadToRelative(0f, 42f, 29f, 71f)
                    reflectiveQuadToRelative(71f, 29f)
                    close()
                    // Outer lens circle of radius 180 (660-480) joined to a handle that runs
                    // diagonally from about (756,812) to a rounded tip at (892,892).
                    moveTo(892f, 892f)
                    quadToRelative(-11f, 11f, -28f, 11f)
                    reflectiveQuadToRelative(-28f, -11f)
                    lineToRelative(-80f, -80f)
                    quadToRelative(-21f, 14f, -45.5f, 21f)
                    reflectiveQuadToRelative(-50.5f, 7f)
                    quadToRelative(-75f, 0f, -127.5f, -52.5f)
                    reflectiveQuadTo(480f, 660f)
                    quadToRelative(0f, -75f, 52.5f, -127.5f)
                    reflectiveQuadTo(660f, 480f)
                    quadToRelative(75f, 0f, 127.5f, 52.5f)
                    reflectiveQuadTo(840f, 660f)
                    quadToRelative(0f, 26f, -7f, 50.5f)
                    reflectiveQuadTo(812f, 756f)
                    lineToRelative(80f, 80f)
                    quadToRelative(11f, 11f, 11f, 28f)
                    reflectiveQuadToRelative(-11f, 28f)
                    close()
                }
            }.build()
            return searchIcon!!
        }

    @JvmField
    var searchIcon: ImageVector? = null

    /**
     * Only the upcoming terms are optional: a null stays null, otherwise url, validFrom,
     * consentRequired and reminder are copied into an UpcomingLegalDocument.
     */
    fun LegalDocumentsDto.toLegalDocuments(): LegalDocuments =
        LegalDocuments(
            termsOfService,
            dataProtection,
            rightOfWithdrawal,
            upcomingTermsOfService?.let { UpcomingLegalDocument(it.url, it.validFrom, it.consentRequired, it.reminder) }
        )
}
