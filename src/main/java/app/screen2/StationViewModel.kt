package app.screen2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.api.ApiServiceHolder
import app.di.ComponentProvider
import app.persistence.ProfileFlowLookup
import app.dispatch2.StateEffectLambda
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.paging.PagingData
import app.charging4.Profile
import work.result.ScreenState
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

/**
 * ViewModel for managing station data and filtering.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class StationViewModel(
    private val repo: ApiServiceHolder,
    val handle: ComponentProvider?
) : ViewModel() {

    /**
     * Starts empty, so the first query reaches the pipeline after the debounce delay.
     */
    private val searchQuery = MutableStateFlow("")



    val query = searchQuery

    /** The provider source of the search (StateEffectLambda kind 2 pages through it). */
    val repository: ApiServiceHolder get() = repo

    /** The user's profile (ProfileFlowLookup kind 4), to tell whether a found provider is theirs. */
    @Suppress("UNCHECKED_CAST")
    val stations by lazy { ProfileFlowLookup(this, 4)() as StateFlow<ScreenState<Profile>> }

    fun setQuery(value: String) {
        searchQuery.value = value
    }



    /**
     * Flow driven by the current query, cached in the view model scope.
     */
    val searchResults: Flow<PagingData<Any>>



    init{

        @Suppress("UNCHECKED_CAST")
        searchResults = (query.debounce(300).distinctUntilChanged()
            .transformLatest(StateEffectLambda(2, this)) as Flow<PagingData<Any>>)
            .cachedIn(viewModelScope)
    }




}
