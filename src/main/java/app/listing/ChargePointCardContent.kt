/*
 * Renders the body of a charge-point card as one wrapping row. The row shows the EVSE id, then the
 * localized label of each plug type with separators between them, then a separator and the
 * formatted maximum power when a rating exists. Items wrap onto new lines when the width runs out,
 * and each item is centred vertically within its line.
 */
package app.listing

import de.syletec.ladeapp.R
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.charging2.ChargePoint

import app.theme.ThemeUtils

import app.ui.components.Separator
import app.ui.components.ComposeComponents.StyledText

import app.ui2.PlugIcons.labelRes as plugTypeLabelRes
import app.format.kilowattFormatter
import app.theme.content

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ChargePointCardContent(
    chargePoint: ChargePoint
) {
    FlowRow(
        modifier = Modifier.padding(16.dp)
    ) {
        // Shared base modifier that centres every text and separator vertically in its line; each
        // item adds its own padding on top of it.
        val itemModifier = Modifier.align(Alignment.CenterVertically)
        StyledText(
            text = chargePoint.evseId.value.toString(),
            modifier = itemModifier.padding(end = 8.dp),
            style = ThemeUtils.typographyLocal.current.label
        )

        chargePoint.plugTypes.forEachIndexed { index, plugType ->
            StyledText(
                text = stringResource(plugTypeLabelRes(plugType)),
                modifier = itemModifier,
                color = ThemeUtils.colorLocal.current.secondary.content,
                style = ThemeUtils.typographyLocal.current.label
            )
            // Separator only between plug types, not after the last one
            if (index < chargePoint.plugTypes.lastIndex) {
                Separator(modifier = itemModifier.padding(horizontal = 8.dp))
            }
        }
        // The power block is skipped when ratings or maximumPower is null. Its leading separator
        // is always drawn when the block is shown, so with no plug types it separates the power
        // from the EVSE id.
        chargePoint.ratings?.maximumPower?.let {
            // The rating is converted to Double and formatted by the kilowatt formatter taken from
            // the current theme.
            val maximumPower = ThemeUtils.formatterLocal.current.kilowattFormatter.format(it.toDouble())
            Separator(modifier = itemModifier.padding(horizontal = 8.dp))
            StyledText(
                text = stringResource(R.string.station_detail_power_maximum, maximumPower),
                modifier = itemModifier,
                color = ThemeUtils.colorLocal.current.secondary.content,
                style = ThemeUtils.typographyLocal.current.label
            )
        }
    }
}
