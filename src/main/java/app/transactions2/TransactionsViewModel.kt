package app.transactions2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.ZallaRoFlowMapper
import app.billing.BillingRepository
import app.charging.provider.UserRepository
import app.charging4.ProviderId
import app.connection.ThrottledFlow
import app.dispatch2.LookupFlow
import app.dispatch2.PickNonEmpty
import app.dispatch2.StateEffectLambda
import app.filter3.FilterState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class TransactionsViewModel(
    val userSession: BillingRepository,
    userRepo: UserRepository,
) : ViewModel() {
    /**
     * This flow is shared while collected, kept for five seconds after the last collector leaves,
     * and starts with an empty result.
     */
    private val transactionsFlow = ThrottledFlow(userRepo.vendors, 10).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5.toDuration(DurationUnit.SECONDS)),
        initialValue = FilterState(emptyList()),
    )

    /** The filter of the list: the providers and cost types the user picked. */
    @Suppress("UNCHECKED_CAST")
    val filterState: StateFlow<FilterState> get() = transactionsFlow as StateFlow<FilterState>
    val searchQuery = MutableStateFlow("")
    val searchQueryFlow = searchQuery.asStateFlow()

    /** The search text (the search field writes it). */
    val query: MutableStateFlow<String> get() = searchQuery

    val uiState = run {
        val profile = userRepo.vendors
        // uiState emits only after all four sources have emitted. transformLatest cancels work for
        // an older combination when a newer one arrives. The user's provider ids come as ProviderId;
        // the request takes their values (as the invoices' QueryCombineLambda).
        val flow = combine(
            ThrottledFlow(profile, 11),
            transactionsFlow.transformLatest(ZallaRoFlowMapper(5)),
            transactionsFlow.transformLatest(ZallaRoFlowMapper(6)),
            searchQueryFlow,
        ) { ids, providers, types, query -> PickNonEmpty()((ids as List<ProviderId>).map { it.value }, providers as List<String>, types as List<*>, query) }
            .transformLatest(StateEffectLambda(null, this@TransactionsViewModel, 3))
        @Suppress("UNCHECKED_CAST")
        combine(profile, flow) { vendors, paging -> LookupFlow(1)(vendors, paging as PagingData<Any>) as PagingData<Any> }.cachedIn(viewModelScope)
    }
}
