package app.charging5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.charging4.ZallaRoLiveData
import app.theme.LocalFormatters
import app.ui2.ChargingCardMapper
import app.ui2.boltIcon

// Live values of a running charge process (EuroIconRenderer): a row per value with its icon.

/** An [icon], the value's [label] and below it the value drawn by [content]. */
@Composable
internal fun InfoItem(label: String, icon: ImageVector, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp))
        Column {
            Text(label, style = MaterialTheme.typography.labelMedium)
            content()
        }
    }
}

/**
 * One live value of [host]: [kind] 0 the energy charged so far (the energy formatter's kWh), any other kind the cost so
 * far; a dash while the backend has not reported it yet.
 */
@Composable
internal fun ChargeStatusLambda(host: ZallaRoLiveData, kind: Int) {
    val text = when (kind) {
        0 -> host.consumedEnergyKwh?.let { LocalFormatters.current.getLayers().formatKilowattHours(it) }
        else -> host.currentPrice?.let { LocalFormatters.current.currencyFormatter.format(it) }
    }
    Text(text ?: "–", style = MaterialTheme.typography.titleMedium)
}

/** The bolt icon of the charging screens (built once, see [boltIcon]). */
internal fun ChargingCardMapper.getBolt(): ImageVector = boltIcon
