package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.charging4.TimeSpan
import app.currency.ComposeRequestState
import app.ui2.PairSummary

/**
 * Price per time span of a pricing summary card: the amount with the span it is charged for
 * (or the card-payment label), as the payment summary shows it.
 */
@Composable
fun TripDirections(timeSpan: TimeSpan, price: ComposeRequestState, modifier: Modifier = Modifier) {
    PairSummary(price to timeSpan, modifier)
}
