/*
 * A suspend function object that writes the user's provider ids into the stored filter. It waits
 * for the first value of filterFlow, then stores it as myProviders when includeResults is true and
 * null otherwise. A null value makes the provider toggle read as off.
 */
package app.filter4

import app.filter.repository.FilterRepositoryImpl
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class FilterResultsUpdater(
    private val viewModel: FilterViewModel,
    private val includeResults: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val filterRepo = viewModel.filterRepo
        val operators = viewModel.filterFlow.first()
        val selected = if (includeResults) operators else null
        (filterRepo as FilterRepositoryImpl).state.update {
            it.copy(myProviders = selected?.toPersistentList())
        }
    }
}
