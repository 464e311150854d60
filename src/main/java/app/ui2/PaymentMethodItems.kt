/*
 * Shows a payment provider inside an ExpandableCard that gets the selection and expansion flags,
 * and builds a vector icon once, caching it in a file-level variable. The icon builder returns the
 * cached ImageVector when one exists; otherwise it builds one filled path from three closed
 * subpaths and stores it before returning.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.charging4.Provider
import app.ui.components.ComposeComponents2.MaxWidthContainer as ExpandableCard

/**
 * modifier, onClick, isSelected and isExpanded are passed to ExpandableCard in that order, and its
 * content is ProviderContent for the provider.
 */
@Composable
fun PaymentMethodRow(
    isSelected: Boolean,
    isExpanded: Boolean,
    provider: Provider,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ExpandableCard(modifier, onClick, isSelected, isExpanded) {
        ProviderContent(provider)
    }
}

// Built once, then reused.
private var _publicOffIcon: ImageVector? = null

fun buildPublicOffIcon(): ImageVector {
    // Once _publicOffIcon is set, no later call builds the path again.
    _publicOffIcon?.let { return it }
    // A 24dp default size over a 960-unit viewport makes one viewport unit 24 / 960 = 0.025dp, so
    // the point (480, 880) lands at (12dp, 22dp).
    return ImageVector.Builder(
        name = "PublicOff24dp000000Fill0Wght400Grad0Opsz24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        // The fill is opaque black, as the 0xFF alpha byte of the ARGB value shows.
        path(fill = SolidColor(Color(0xFF000000))) {
            // Relative commands offset from the current point, and reflective quads mirror the
            // previous control point; each moveTo starts a new subpath that the following close()
            // ends.
            moveTo(480f, 880f)
            quadToRelative(-83f, 0f, -156f, -31.5f)
            reflectiveQuadTo(197f, 763f)
            quadToRelative(-54f, -54f, -85.5f, -127f)
            reflectiveQuadTo(80f, 480f)
            quadToRelative(0f, -62f, 17f, -117.5f)
            reflectiveQuadTo(146f, 259f)
            lineToRelative(-91f, -91f)
            quadToRelative(-12f, -12f, -12f, -28.5f)
            reflectiveQuadTo(55f, 111f)
            quadToRelative(12f, -12f, 28.5f, -12f)
            reflectiveQuadToRelative(28.5f, 12f)
            lineToRelative(736f, 736f)
            quadToRelative(12f, 12f, 12f, 28f)
            reflectiveQuadToRelative(-12f, 28f)
            quadToRelative(-12f, 12f, -28.5f, 12f)
            reflectiveQuadTo(791f, 903f)
            lineToRelative(-90f, -89f)
            quadToRelative(-48f, 32f, -103.5f, 49f)
            reflectiveQuadTo(480f, 880f)
            close()
            moveTo(440f, 798f)
            verticalLineToRelative(-78f)
            quadToRelative(-33f, 0f, -56.5f, -23.5f)
            reflectiveQuadTo(360f, 640f)
            verticalLineToRelative(-40f)
            lineTo(168f, 408f)
            quadToRelative(-3f, 18f, -5.5f, 36f)
            reflectiveQuadToRelative(-2.5f, 36f)
            quadToRelative(0f, 121f, 79.5f, 212f)
            reflectiveQuadTo(440f, 798f)
            close()
            moveTo(880f, 480f)
            quadToRelative(0f, 45f, -10f, 86.5f)
            reflectiveQuadTo(843f, 646f)
            quadToRelative(-7f, 14f, -22.5f, 18.5f)
            reflectiveQuadTo(791f, 661f)
            quadToRelative(-14f, -8f, -19.5f, -24f)
            reflectiveQuadToRelative(1.5f, -31f)
            quadToRelative(13f, -30f, 20f, -61.5f)
            reflectiveQuadToRelative(7f, -64.5f)
            quadToRelative(0f, -98f, -54.5f, -179f)
            reflectiveQuadTo(600f, 184f)
            verticalLineToRelative(16f)
            quadToRelative(0f, 33f, -23.5f, 56.5f)
            reflectiveQuadTo(520f, 280f)
            lineToRelative(-60f, 17f)
            quadToRelative(0f, 14f, -12f, 19f)
            reflectiveQuadToRelative(-22f, -5f)
            lineTo(308f, 193f)
            quadToRelative(-18f, -18f, -14.5f, -43f)
            reflectiveQuadToRelative(26.5f, -36f)
            quadToRelative(37f, -17f, 77f, -25.5f)
            reflectiveQuadToRelative(83f, -8.5f)
            quadToRelative(83f, 0f, 156f, 31.5f)
            reflectiveQuadTo(763f, 197f)
            quadToRelative(54f, 54f, 85.5f, 127f)
            reflectiveQuadTo(880f, 480f)
            close()
        }
    }.build().also { _publicOffIcon = it }
}
