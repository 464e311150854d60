/*
 * Builds paged invoice data from the user's providers and a search text. QueryCombineLambda merges
 * the throttled providers, two transforms of the shared results state and the distinct query.
 * StateEffectLambda kind 0 then loads pages from repository, and transformLatest drops a stale
 * load when any input changes. UserCombineLambda joins the output with the providers, and the
 * result is cached in viewModelScope.
 */
package app.dispatch2

import kotlinx.coroutines.flow.WhileSubscribed
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.actions.ZallaRoFlowMapper
import app.billing.BillingRepository
import app.charging.provider.UserRepository
import app.connection.ThrottledFlow
import app.filter2.ComposeDataHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.transformLatest
import kotlin.time.Duration.Companion.seconds

class StationMapViewModel(
    val repository: BillingRepository,
    userRepo: UserRepository,
) : ViewModel() {
    /** The user's providers, as the immutable list the flow steps below expect. */
    private val providers = userRepo.vendors.map { it.toImmutableList() }

    /**
     * Shared while collected and for five seconds after the last collector leaves; before the
     * first value it holds a ComposeDataHolder of an empty list.
     */
    val results = ThrottledFlow(providers, 7).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5.seconds),
        ComposeDataHolder(emptyList()),
    )

    /**
     * Writable search text; setting it to its current value triggers no reload, since the stream
     * skips equal consecutive values.
     */
    val queryState = MutableStateFlow("")
    val queryFlow = queryState.asStateFlow()

    // the combined filter state is turned into a (types, statuses, query) triple and reloaded on every change
    val uiState =
        combine(
            providers,
            combine(
                ThrottledFlow(providers, 8),
                results.transformLatest(ZallaRoFlowMapper(3)),
                results.transformLatest(ZallaRoFlowMapper(4)),
                (queryFlow as Flow<String>).distinctUntilChanged(),
                QueryCombineLambda(0),
            ).transformLatest(StateEffectLambda(0, this@StationMapViewModel)),
            UserCombineLambda(0),
        ).cachedIn(viewModelScope)
}
