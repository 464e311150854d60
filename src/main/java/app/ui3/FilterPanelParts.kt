package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.filter3.FilterItem
import app.filter3.FilterState
import de.syletec.ladeapp.R

/* Pieces of the filter panel (FilterPanel.showFilterPanel). */

/** Every filter of the state. */
val FilterState.items: List<FilterItem> get() = allFilters

/** The filters used last, shown in the panel whether selected or not. */
val FilterState.extraItems: List<FilterItem> get() = recentFilters

/**
 * The panel's items: one chip per filter of [filters] (a click toggles it and records it as used),
 * then the chip that opens all filters.
 */
fun LazyListScope.ListMask(filters: List<FilterItem>, filterState: FilterState, onAllFiltersClicked: () -> Unit) {
    // No keys: a selected filter can also be among the recent ones.
    items(filters) { filter ->
        val context = LocalContext.current
        FilterChip(
            selected = filter.selectedState.value,
            onClick = {
                filterState.toggleFilter(filter)
                filterState.recordRecentFilter(filter)
            },
            label = { Text(filter.displayName(context)) },
            leadingIcon = { Icon(filter.icon, null) },
        )
    }
    item(key = "all_filters") {
        AssistChip(onClick = onAllFiltersClicked, label = { Text(stringResource(R.string.filter_more)) })
    }
}
