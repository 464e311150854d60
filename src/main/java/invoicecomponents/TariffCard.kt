package invoicecomponents

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging4.EnergyPrice
import app.charging4.StartingFee
import app.charging4.UsageTimePrice
import app.ui.PriceRow
import app.ui.components.bridge

/** A card with the energy price, the usage-time price and the starting fee of a tariff. */
@Composable
fun TariffCard(
    energyPrice: EnergyPrice?,
    startingFee: StartingFee?,
    usageTimePrice: UsageTimePrice?,
    modifier: Modifier = Modifier,
) {
    Card(modifier.padding(horizontal = 16.dp)) {
        PriceRow(usageTimePrice, energyPrice, startingFee, Modifier.padding(16.dp))
    }
}

/** [TariffCard] in the form compiled callers use; a null [modifier] is the plain Modifier. */
fun TariffCard(
    energyPrice: EnergyPrice?,
    startingFee: StartingFee?,
    usageTimePrice: UsageTimePrice?,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    bridge(composer) { TariffCard(energyPrice, startingFee, usageTimePrice, modifier ?: Modifier) }
}
