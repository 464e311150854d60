package app.filter4

import app.ui.components.bridge
import androidx.compose.runtime.Composer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DirectionsCar
import androidx.compose.material.icons.outlined.Hub
import androidx.compose.material.icons.outlined.Percent
import androidx.compose.material.icons.outlined.PublicOff
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.TimerOff
import androidx.compose.material.icons.outlined.VerifiedUser
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.fenrelio.Filter

/*
 * The quick options of the filter screen (FilterOptionsContent.kt): their icons, the chip and the
 * compiled-lambda form the filter menu builds them in.
 */

/** Filter option [kind] of [filter] as a composable block (see the function of the same name). */
class FilterOptionsContent(
    private val filter: Filter,
    private val onCheckedChange: (Any?) -> Unit,
    private val kind: Int,
) : @Composable () -> Unit {
    /** The erased entry that the compose compiler leaves out; a ComposableLambda calls this one. */
    fun invoke(composer: Any?, changed: Any?): Any? {
        bridge(composer as Composer) { this@FilterOptionsContent.invoke() }
        return Unit
    }

    @Composable
    override fun invoke() {
        FilterOptionsContent(kind, filter, onCheckedChange)
    }
}

/** Only stations open at the time the filter was set. */
val Filter.openAt: Boolean? get() = openAtDateTime

/** Only stations open now. */
val Filter.openNow: Boolean? get() = openAtDateTime

/** Only charge points without access restrictions. */
val Filter.excludePublic: Boolean? get() = noRestrictions

internal val noTimePriceIcon: ImageVector get() = Icons.Outlined.TimerOff
internal val reducedPriceIcon: ImageVector get() = Icons.Outlined.Percent
internal val carSharingIcon: ImageVector get() = Icons.Outlined.DirectionsCar
internal val inNetworkIcon: ImageVector get() = Icons.Outlined.Hub
internal val excludePublicIcon: ImageVector get() = Icons.Outlined.PublicOff
internal val myProvidersIcon: ImageVector get() = Icons.Outlined.VerifiedUser
internal val openNowIcon: ImageVector get() = Icons.Outlined.Schedule

/** The smartphone icon of the app-charging option, built on first use. */
internal var cachedSmartphoneIcon: ImageVector? = null

/** A filter chip with [text] and [icon]; a click reports the opposite of [checked]. */
@Composable
fun FilterToggleChip(
    text: String,
    checked: Boolean,
    onCheckedChange: (Any?) -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
) {
    FilterChip(
        selected = checked,
        onClick = { onCheckedChange(!checked) },
        label = { Text(text) },
        modifier = modifier,
        leadingIcon = if (icon != null) ({ Icon(icon, null) }) else null,
    )
}

/** The opening-time option: only stations that are open ([openAt]); a click toggles it. */
@Composable
fun OpenAtSelector(openAt: Boolean?, onCheckedChange: (Any?) -> Unit, modifier: Modifier = Modifier) {
    FilterToggleChip(stringResource(2131951796), openAt == true, onCheckedChange, modifier, openNowIcon)
}
