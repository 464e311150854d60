/*
 * Each query value builds a fresh pager through flatMapLatest, which cancels the pager of the
 * previous text, and cachedIn shares the loaded pages within viewModelScope. Edits to the picked
 * operators go to the repository's state, cast to FilterRepositoryImpl. filteredOperators reads
 * the repository's stateFlow, so both sides rely on the same repository chosen at construction.
 */
package app.filter4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.auth.SessionManager
import app.charging4.OperatorPreview
import app.fenrelio.EntryLookup
import app.fenrelio.FilteredOperator
import app.filter.repository.FilterRepository
import app.filter.repository.FilterRepositoryImpl
import app.operators.FetchPageLambda
import app.operators.OperatorServices
import app.paging.createPager
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import user.Session

/**
 * The operator filter of the map: pages the operators matching [query] and keeps the operators
 * picked for the saved filter of the current user kind ("contract" or "adhoc").
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ScreenViewModel(
    session: Session,
    filterRepoFactory: EntryLookup,
    val operatorServices: OperatorServices,
) : ViewModel() {

    // Contract users and ad-hoc users keep separate filters, as in FilterViewModel.
    val repository: FilterRepository =
        filterRepoFactory.findEntry(if ((session as SessionManager).userState.value) "contract" else "adhoc")

    /** The search text; a new value starts a new paged search. */
    val query = MutableStateFlow("")

    /**
     * When the query changes, flatMapLatest stops paging for the old text. cachedIn lets a new
     * collector get the pages already loaded instead of loading them again.
     */
    val operators: Flow<PagingData<OperatorPreview>> = query
        .flatMapLatest { text ->
            @Suppress("UNCHECKED_CAST")
            val loader = FetchPageLambda(operatorServices, text, 0)
            // Every page request of this pager goes to the loader built for this text, with the
            // page number and size the pager asks for.
            createPager { page, pageSize -> loader(page, pageSize) as app.paging.PagedResult<OperatorPreview> }.flow
        }
        .cachedIn(viewModelScope)

    /**
     * A filter with no operator list (null) shows as an empty list. Sharing stops 5 s after the
     * last collector leaves, and the value is an empty list until the repository emits.
     */
    val filteredOperators: StateFlow<ImmutableList<FilteredOperator>> = repository.stateFlow
        .map { it.operators ?: persistentListOf() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), persistentListOf())

    fun updateQuery(text: String) {
        // MutableStateFlow ignores a value equal to the current one, so the same text again starts
        // no new search.
        query.value = text
    }

    fun addFilteredOperator(operator: FilteredOperator) {
        (repository as FilterRepositoryImpl).state.update { filter ->
            val current = filter.operators ?: persistentListOf()
            // Duplicates are kept out by equality: an operator already in the list leaves the
            // filter as it is, and any other operator is appended at the end.
            if (operator in current) filter else filter.copy(operators = (current + operator).toImmutableList())
        }
    }

    /**
     * Removal matches by bdewId, not by full equality, so every entry with that id goes. A null
     * list stays null.
     */
    fun removeFilteredOperator(operator: FilteredOperator) {
        (repository as FilterRepositoryImpl).state.update { filter ->
            filter.copy(operators = filter.operators?.filterNot { it.bdewId == operator.bdewId }?.toImmutableList())
        }
    }

    /**
     * Null means no operator filter at all; filteredOperators shows it as an empty list.
     */
    fun resetFilteredOperators() {
        (repository as FilterRepositoryImpl).state.update { it.copy(operators = null) }
    }
}
