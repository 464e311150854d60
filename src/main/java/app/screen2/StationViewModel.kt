package app.screen2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.api.ApiServiceHolder
import app.connection.ThrottledFlow
import app.di.ComponentProvider
import app.persistence.ServiceFactory
import app.dispatch2.StateEffectLambda
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

/**
 * ViewModel for managing station data and filtering.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class StationViewModel(
    private val repo: ApiServiceHolder,
    private val handle: ComponentProvider?
) : ViewModel() {

    /**
     * Starts empty, so the first query reaches the pipeline after the debounce delay.
     */
    private val searchQuery = MutableStateFlow("")



    val query = searchQuery.asStateFlow()

    val stations by lazy {
        ServiceFactory

    }



    /**
     * Flow driven by the current query, cached in the view model scope.
     */
    val uiState: Flow<*>



    init{

        uiState = ThrottledFlow(
            flow = query
                .debounce(300)
                .distinctUntilChanged()
        ).transformLatest(StateEffectLambda(this))
            .cachedIn(viewModelScope)
    }




}
