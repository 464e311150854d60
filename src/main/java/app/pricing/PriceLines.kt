package app.pricing

import androidx.compose.runtime.Composable
import app.currency.ComposeRequestState
import app.theme.LocalFormats
import kotlinx.collections.immutable.ImmutableList

/** One part of a price: [amount] and what it is paid for ([unit], e.g. "/ kWh"; empty for a fee). */
data class PriceLine(val amount: ComposeRequestState, val unit: String)

/** The price parts one per line, each amount in the current locale's currency format. */
@Composable
fun formatPriceLines(lines: ImmutableList<PriceLine>): String {
    val formatter = LocalFormats.current.currencyFormatter
    return lines.joinToString("\n") { line -> "${formatter.format(line.amount)} ${line.unit}".trim() }
}
