/*
 * Renders one full-width toggle chip for a filter option chosen by kind. Each branch picks an
 * icon, a label from a string resource and a checked flag read from the Filter, and passes the
 * caller's onCheckedChange straight through. Kind 4 is the exception: it shows an OpenAtSelector
 * instead of a chip. Most icons are top-level values, but the smartphone icon is built on its
 * first use and stored in cachedSmartphoneIcon.
 */
package app.filter4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fenrelio.Filter

@Composable
internal fun FilterOptionsContent(kind: Int, filterState: Filter, onCheckedChange: (Any?) -> Unit) {
    when (kind) {
        0 -> {
            val icon = noTimePriceIcon
            val text = stringResource(2131951795)
            // The `?: false` here and the `== true` in other branches give the same result: a null
            // option reads as unchecked.
            val checked = filterState.noTimePrice ?: false
            FilterToggleChip(text, checked, onCheckedChange, Modifier.fillMaxWidth(), icon)
        }
        1 -> {
            // The smartphone vector is built once and then reused from the cache.
            val icon = cachedSmartphoneIcon ?: ImageVector.Builder(
                name = "Smartphone16dp000000Fill0Wght400Grad0Opsz20",
                defaultWidth = 12.dp,
                defaultHeight = 12.dp,
                viewportWidth = 960.0f,
                viewportHeight = 960.0f
            ).apply {
                // Coordinates use the 960 by 960 viewport, which is scaled to 12 by 12 dp. The
                // outer body spans x 192 to 768 and y 48 to 912, which is 576 by 864 units, or 7.2
                // by 10.8 dp.
                path(fill = SolidColor(Color(0xFF000000))) {
                    // The outline has corners of radius 72 units, drawn with quadratic curves, for
                    // example from (264, 912) to (192, 840).
                    moveTo(264.0f, 912.0f)
                    quadToRelative(-29.7f, 0.0f, -50.85f, -21.15f)
                    quadTo(192.0f, 869.7f, 192.0f, 840.0f)
                    verticalLineToRelative(-720.0f)
                    quadToRelative(0.0f, -29.7f, 21.15f, -50.85f)
                    quadTo(234.3f, 48.0f, 264.0f, 48.0f)
                    horizontalLineToRelative(432.0f)
                    quadToRelative(29.7f, 0.0f, 50.85f, 21.15f)
                    quadTo(768.0f, 90.3f, 768.0f, 120.0f)
                    verticalLineToRelative(720.0f)
                    quadToRelative(0.0f, 29.7f, -21.15f, 50.85f)
                    quadTo(725.7f, 912.0f, 696.0f, 912.0f)
                    lineTo(264.0f, 912.0f)
                    close()
                    // The three inner rectangles, at y 792 to 840, 240 to 720 and 120 to 168, wind
                    // opposite to the outline. Under the default non-zero fill they become holes,
                    // which leaves a frame with two bars.
                    moveTo(264.0f, 792.0f)
                    verticalLineToRelative(48.0f)
                    horizontalLineToRelative(432.0f)
                    verticalLineToRelative(-48.0f)
                    lineTo(264.0f, 792.0f)
                    close()
                    moveTo(264.0f, 720.0f)
                    horizontalLineToRelative(432.0f)
                    verticalLineToRelative(-480.0f)
                    lineTo(264.0f, 240.0f)
                    verticalLineToRelative(480.0f)
                    close()
                    moveTo(264.0f, 168.0f)
                    horizontalLineToRelative(432.0f)
                    verticalLineToRelative(-48.0f)
                    lineTo(264.0f, 120.0f)
                    verticalLineToRelative(48.0f)
                    close()
                    // These last two subpaths go out and back along a single line and enclose no
                    // area, so they add nothing to the fill.
                    moveTo(264.0f, 168.0f)
                    verticalLineToRelative(-48.0f)
                    verticalLineToRelative(48.0f)
                    close()
                    moveTo(264.0f, 792.0f)
                    verticalLineToRelative(48.0f)
                    verticalLineToRelative(-48.0f)
                    close()
                }
            }.build().also { cachedSmartphoneIcon = it }
            val text = stringResource(2131951794)
            val checked = filterState.appChargingPossible ?: false
            FilterToggleChip(text, checked, onCheckedChange, Modifier.fillMaxWidth(), icon)
        }
        2 -> {
            val icon = reducedPriceIcon
            val text = stringResource(2131951791)
            // Both null and false leave the chip unchecked.
            val checked = filterState.reducedPrice == true
            FilterToggleChip(text, checked, onCheckedChange, Modifier.fillMaxWidth(), icon)
        }
        3 -> {
            val icon = carSharingIcon
            val text = stringResource(2131951820)
            val checked = filterState.carSharing == true
            FilterToggleChip(text, checked, onCheckedChange, Modifier.fillMaxWidth(), icon)
        }
        4 -> {
            // openAt is passed unchanged, with no default, and the modifier matches the chips.
            OpenAtSelector(filterState.openAt, onCheckedChange, Modifier.fillMaxWidth())
        }
        5 -> {
            val icon = inNetworkIcon
            val text = stringResource(2131951826)
            val checked = filterState.inNetworkOnly == true
            FilterToggleChip(text, checked, onCheckedChange, Modifier.fillMaxWidth(), icon)
        }
        6 -> {
            val icon = excludePublicIcon
            val text = stringResource(2131951825)
            val checked = filterState.excludePublic == true
            FilterToggleChip(text, checked, onCheckedChange, Modifier.fillMaxWidth(), icon)
        }
        7 -> {
            val icon = myProvidersIcon
            val text = stringResource(2131951824)
            // This checks only whether myProviders is set, not what it holds, so an empty list
            // still shows as on.
            val checked = filterState.myProviders != null
            FilterToggleChip(text, checked, onCheckedChange, Modifier.fillMaxWidth(), icon)
        }
        else -> {
            val icon = openNowIcon
            val text = stringResource(2131951796)
            val checked = filterState.openNow ?: false
            FilterToggleChip(text, checked, onCheckedChange, Modifier.fillMaxWidth(), icon)
        }
    }
}
