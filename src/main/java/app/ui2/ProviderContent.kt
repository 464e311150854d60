/*
 * Draws a provider as a padded row: a 40 dp logo loaded from a URL, a 12 dp gap, then the name.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging4.Provider
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.MaterialComponentsKt.RemoteImage

/** A provider as a row: its logo (the thumbnail when there is one), then its name. */
@Composable
fun ProviderContent(provider: Provider, modifier: Modifier = Modifier) {
    Row(modifier = modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Providers built by toRecordModel have no thumbnail, so for them the full image URL is
        // loaded into the 40 dp slot.
        RemoteImage(url = provider.logo.thumbnailUri ?: provider.logo.imageUri, modifier = Modifier.size(40.dp))
        Spacer(Modifier.width(12.dp))
        StyledText(text = provider.name)
    }
}
