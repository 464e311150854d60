/*
 * Holds every filter the screen offers, a short list of recent ones, and two flows that publish
 * the current selection. allFilters is built once from the providers and the known transaction
 * types. toggleFilter flips the matching entry, then recomputes the flow for that entry's kind
 * from all selected entries of the kind. recordRecentFilter keeps the recent list at three entries
 * or fewer.
 */
package app.filter3

import androidx.compose.runtime.mutableStateListOf
import app.filter.components.ChargingTypeFilter
import app.filter.components.ProviderSelector
import app.charging4.ChargingTypes
import app.charging4.Provider
import app.ui.icons.providerIcon
import app.charging4.TransactionType
import app.ui2.IconMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FilterState(val providers: List<Provider>) {
    val allFilters = mutableStateListOf<FilterItem>().apply {
        // Provider filters use the provider's id value as their id and are placed before the
        // cost-type filters.
        val providerFilters = providers.map {
            ProviderFilter(
                ProviderSelector(it),
                providerIcon(), it.id.value
            )
        }
        // Cost-type ids are the ordinal as a string, so the type with ordinal 2 gets id "2".
        val costTypeFilters = ChargingTypes.knownTypes.map {
            CostTypeFilter(
                ChargingTypeFilter(it),
                IconMapper.iconFor(it),
                it,
                it.ordinal.toString()
            )
        }
        addAll(providerFilters + costTypeFilters)
    }

    val recentFilters = mutableStateListOf<FilterItem>().apply {
        addAll(allFilters.take(3))
    }
    val providerSelectionFlow: MutableStateFlow<List<String>> = MutableStateFlow(listOf())
    val providerSelectionState: StateFlow<List<String>> = providerSelectionFlow
    val costTypeSelectionFlow: MutableStateFlow<List<TransactionType>> = MutableStateFlow(listOf())
    val costTypeSelectionState: StateFlow<List<TransactionType>> = costTypeSelectionFlow

    fun toggleFilter(filter: FilterItem) {
        // Looks up the stored entry by id rather than flipping filter itself, so an equal copy
        // still updates allFilters. An id that is not present throws NoSuchElementException.
        allFilters.first { it.id == filter.id }.toggle()
        when (filter) {
            is CostTypeFilter -> {
                // Publishes a fresh list with the types of every selected cost-type filter, in
                // allFilters order, not only the toggled one.
                costTypeSelectionFlow.value = allFilters.filterIsInstance<CostTypeFilter>().filter {
                    it.selectedState.value
                }.map { it.type }
            }

            is ProviderFilter -> {
                providerSelectionFlow.value = allFilters.filterIsInstance<ProviderFilter>().filter {
                    it.selectedState.value
                }.map { it.id }
            }
        }
    }

    fun recordRecentFilter(filter: FilterItem) {
        recentFilters.remove(filter)
        // A filter that is now selected is only removed. An unselected one goes to the front, and
        // if that makes four entries, the last one is dropped.
        if (!filter.selectedState.value) {
            recentFilters.add(0, filter)
            if (recentFilters.size > 3) {
                recentFilters.removeAt(recentFilters.lastIndex)
            }
        }
    }
}
