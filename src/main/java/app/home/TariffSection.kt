package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tariff.TariffSelectionState
import app.ui.components.ComposeComponents.StyledText as AppText

/**
 * The tariff chips of the selected current type and the pricing of the selected tariff, as a
 * list item (no scrolling of its own); [emptyText] stands in for the chips when the type offers
 * no tariff, nothing when it is null.
 */
@Composable
fun TariffSection(state: TariffSelectionState, modifier: Modifier = Modifier, emptyText: String? = null) {
    Column(modifier) {
        val filters = state.filters
        if (filters.isEmpty()) {
            if (emptyText != null) AppText(emptyText, Modifier.padding(horizontal = 16.dp))
            return@Column
        }
        TariffFilterRow(state)
        Spacer(Modifier.height(12.dp))
        filters.firstOrNull { it.isSelected }?.let { PricingContent(it.component) }
    }
}
