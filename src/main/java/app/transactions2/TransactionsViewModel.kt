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
import app.connection.ThrottledFlow
import app.dispatch2.LookupFlow
import app.dispatch2.PickNonEmpty
import app.dispatch2.StateEffectLambda
import app.filter3.FilterState
import c3.y_2
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.distinctUntilChanged

internal class TransactionsViewModel(
    private val userSession: BillingRepository,
    userRepo: UserRepository,
) : ViewModel() {
    /**
     * This flow is shared while collected, kept for five seconds after the last collector leaves,
     * and starts with an empty result.
     */
    private val transactionsFlow = ThrottledFlow(userRepo.profile, 10).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5.toDuration(DurationUnit.SECONDS)),
        initialValue = FilterState(result = emptyList()),
    )
    val searchQuery = MutableStateFlow("")
    val searchQueryFlow = searchQuery.asStateFlow()
    val uiState = run {
        val profile = userRepo.profile
        // uiState emits only after all five sources have emitted. transformLatest cancels work for
        // an older combination when a newer one arrives.
        val flow = combine(
            ThrottledFlow(profile, 11),
            transactionsFlow.transformLatest(ZallaRoFlowMapper(3, null, 5)),
            transactionsFlow.transformLatest(ZallaRoFlowMapper(3, null, 6)),
            searchQueryFlow.distinctUntilChanged(),
            LookupFlow(5, null, 1),
        ).transformLatest(StateEffectLambda(null, this@TransactionsViewModel, 3))
        y_2.c(combine(profile, flow, PickNonEmpty(3, null, 1)), viewModelScope)
    }
}
