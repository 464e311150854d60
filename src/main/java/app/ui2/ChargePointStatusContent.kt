/*
 * Renders one scrolling list: first a row for each provider in the given state, then one row for
 * each ChargingStatus entry, with its icon tinted in the status colour beside its label.
 * providers.value is read inside the list content, so the provider rows follow changes to that
 * state.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.ChargingStatus
import app.charging4.Provider
import app.theme.main
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.MaterialComponentsKt.ImageIcon

/**
 * The list of charge point statuses as the app shows them (icon in the status colour, label),
 * after the names of the given providers.
 */
@Composable
fun ChargePointStatusContent(contentPadding: PaddingValues, providers: State<List<Provider>>) {
    LazyColumn(contentPadding = contentPadding) {
        items(providers.value) { provider ->
            StyledText(text = provider.name, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        }
        items(ChargingStatus.entries) { status ->
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // iconFor, colorFor and labelResFor each map the status on their own; the tint is
                // the main shade of the status colour.
                ImageIcon(iconFor(status), null, tint = colorFor(status).main)
                Spacer(Modifier.width(12.dp))
                StyledText(text = stringResource(labelResFor(status)))
            }
        }
    }
}
