/*
 * Returns a composable ColumnScope lambda that lays out TripDirections for a TimeSpan and its
 * ComposeRequestState.
 */
package app.pricing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging4.TimeSpan
import app.currency.ComposeRequestState
import app.ui.TripDirections

fun SummaryCardContent(
    item: TimeSpan,
    extras: ComposeRequestState,
    kind: Int
): @Composable ColumnScope.() -> Unit = {
    when (kind) {
        // Kind 0 and every other kind render the same TripDirections with 16dp horizontal and 8dp
        // vertical padding.
        0 -> {
            val modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            TripDirections(item, extras, modifier)
        }
        else -> {
            val modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            TripDirections(item, extras, modifier)
        }
    }
}
