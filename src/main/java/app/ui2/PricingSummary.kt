/*
 * Shows the price of a charge point as a tappable, full-width row. The left column holds a title
 * and the usage-time, energy and starting-fee parts of the given Pricing. A trailing arrow marks
 * the row as leading on, and a tap anywhere on it runs onPricingDetailsClicked.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.Pricing
import app.theme.ThemeUtils
import app.ui.PriceRow
import app.ui.components.ComposeComponents.StyledText
import de.syletec.ladeapp.R
import androidx.compose.material.icons.Icons

/**
 * The price of a charge point in short: a "Price" title with the price parts under it; tapping it
 * opens the price details.
 */
@Composable
fun PricingSummary(
    pricing: Pricing,
    onPricingDetailsClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, and clickable comes before padding. This way the 16 dp
    // inner margin is part of the tap target, and the ripple covers the whole row.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onPricingDetailsClicked).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the text column all the width the arrow leaves free, so the arrow stays
        // at the right edge however long the price text is.
        Column(Modifier.weight(1f)) {
            StyledText(
                text = stringResource(R.string.summary_price),
                style = ThemeUtils.typographyLocal.current.getTitleStyle(),
            )
            PriceRow(
                usageTimePrice = pricing.usageTimePrice,
                energyPrice = pricing.energyPrice,
                startingFee = pricing.startingFee,
            )
        }
        // A null contentDescription makes the arrow decorative, so it is not announced; the row's
        // click carries the action.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
    }
}
