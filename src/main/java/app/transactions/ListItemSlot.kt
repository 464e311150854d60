/*
 * Draws a list row's main slot when called as a compiled composable lambda: invoke hands its
 * composer to bridge and ignores changed, and kind is only stored.
 */
package app.transactions

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.bridge

/**
 * The main slot of a list row ([kind] 0, ComposeDispatchLambda kind 2): [subtitle] taking the width,
 * then [trailingText] at the end.
 */
class ListItemSlot(
    private val subtitle: String,
    @JvmField val kind: Int,
    private val trailingText: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = bridge(composer) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the subtitle all the width the trailing text leaves, which pushes
            // that text to the row's end.
            Text(
                subtitle,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // Keeps an 8 dp gap from the subtitle and uses the default content colour.
            Text(trailingText, modifier = Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
