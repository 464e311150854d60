package common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.charging4.EnergyPrice
import app.charging4.StartingFee
import app.charging4.UsageTimePrice
import app.ui.PriceRow
import app.ui.components.bridge

/**
 * The prices of a tariff in [style], in the form compiled callers use (a null [modifier] is the
 * plain Modifier).
 */
fun TariffPrice(
    energyPrice: EnergyPrice?,
    startingFee: StartingFee?,
    usageTimePrice: UsageTimePrice?,
    modifier: Modifier?,
    style: TextStyle,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    bridge(composer) { PriceRow(usageTimePrice, energyPrice, startingFee, modifier ?: Modifier, style) }
}
