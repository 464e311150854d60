/*
 * Builds the transaction filter screen from the FilterItem values of a FilterState. FilterItemRow
 * lays them out as chips, FilterList lays them out as check box rows grouped by kind, and
 * FilterScaffold frames content under a top bar. Each chip or row reads its item's selectedState
 * during composition, so a toggle recomposes whatever reads that state. FilterItemRow leaves the
 * click to its caller, while FilterList toggles the filter itself and then records it as recent.
 */
package app.filter3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.components.CheckboxRow
import app.ui.components.CheckboxState
import app.ui.components.ComposeComponents
import app.ui.components.ComposeComponents2
import app.ui.components.TopBarOptions
import androidx.compose.ui.res.stringResource
import de.syletec.ladeapp.R

/*
 * The pieces of the transaction filter screen (FilterNavigationKt.kt).
 */

/** The filters as chips in a row; a click hands the filter to [action]. */
@Composable
fun FilterItemRow(filters: List<FilterItem>, action: (FilterItem) -> Unit, modifier: Modifier = Modifier) {
    // The context is read once here and then used by every label lambda to resolve displayName.
    val context = LocalContext.current
    LazyRow(
        modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Ids serve as lazy-list keys, so they must be distinct within the row; keys also keep
        // each chip tied to its filter when the list changes.
        items(filters, key = { it.id }) { filter ->
            FilterChip(
                selected = filter.selectedState.value,
                onClick = { action(filter) },
                label = { Text(filter.displayName(context)) },
                leadingIcon = { Icon(filter.icon, null) },
            )
        }
    }
}

/**
 * Every filter of [filterState] as a check box row: the cost types, then the providers, each
 * under its header.
 */
@Composable
fun FilterList(listState: LazyListState, filterState: FilterState, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The filters are split by class and keep their order in allFilters; an item of any other
    // class appears in neither group.
    val costTypes = filterState.allFilters.filterIsInstance<CostTypeFilter>()
    val providers = filterState.allFilters.filterIsInstance<ProviderFilter>()
    LazyColumn(modifier.fillMaxSize(), state = listState) {
        // Cost types come first, then providers. A group with no filters is skipped whole, header
        // included: with no providers, only the cost type header and its rows are shown.
        listOf(R.string.transaction_filter_type to costTypes, R.string.invoice_filter_providers to providers).forEach { (header, group) ->
            if (group.isEmpty()) return@forEach
            item(key = "header_$header") { ComposeComponents2.UpperCaseLabel(stringResource(header)) }
            // The key is the bare id, so a cost type and a provider sharing an id would clash in
            // this single list.
            itemsIndexed(group, key = { _, filter -> filter.id }) { index, filter ->
                CheckboxRow(
                    CheckboxState({ filter.selectedState.value }, {
                        // Each tap first flips the filter, then records it as a recent filter.
                        filterState.toggleFilter(filter)
                        filterState.recordRecentFilter(filter)
                    }),
                    Modifier.padding(horizontal = 16.dp),
                    index == 0,
                    index == group.lastIndex,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(filter.icon, null)
                        Spacer(Modifier.width(8.dp))
                        Text(filter.displayName(context))
                    }
                }
            }
        }
    }
}

/** The filter screen's frame: the top bar of [topBarOptions] with what it shows under it, then [content]. */
@Composable
fun FilterScaffold(
    modifier: Modifier = Modifier,
    color: Color,
    topBarOptions: TopBarOptions,
    content: @Composable () -> Unit,
) {
    // The Scaffold's padding is applied to the Column, so the content starts below the top bar.
    Scaffold(
        modifier = modifier,
        // AppTopBar draws the options' content (the filter chips) under the bar itself.
        topBar = { ComposeComponents.AppTopBar(topBarOptions) },
        containerColor = color,
    ) { padding ->
        Column(Modifier.padding(padding)) { content() }
    }
}
