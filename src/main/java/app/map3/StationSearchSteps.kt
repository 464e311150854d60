package app.map3

import app.fenrelio.Filter
import app.map.UserPosition
import app.ui.mapping.toLatLng
import com.google.android.gms.maps.model.LatLng
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import work.result.ErrorWithValue
import work.result.IoFailure
import work.result.Loading
import work.result.ScreenState
import work.result.Success
import work.result.ValidationFailure

/*
 * The steps of the map's station search (cases 9 to 11 of [MapActionLambda]): a short pause after
 * each query change, then the search near a point, reported as Loading, then Success or an error.
 */

/** Why a station search gave no result list. */
internal enum class SearchError { EMPTY_QUERY }

/** The error state of a search that did not run; the message names the [kind]. */
internal fun searchErrorResult(kind: SearchError): ScreenState<Nothing> =
    ErrorWithValue(null, ValidationFailure(IllegalArgumentException(kind.name)))

/** The time a query must stand before it is searched, so typing does not start a search per key. */
internal const val SEARCH_DEBOUNCE_MILLIS: Long = 300L

/**
 * The body of the search trigger flow: waits [SEARCH_DEBOUNCE_MILLIS], then emits one Unit that
 * starts the search. [kind] and [continuation] are what the compiled callers pass (2, null).
 */
internal class SearchFlowBody(private val kind: Int, continuation: Any?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        delay(SEARCH_DEBOUNCE_MILLIS)
        collector.emit(Unit)
    }
}

/** The start of a search: reports Loading until the result is there. */
internal class SearchStartAction(private val kind: Int, continuation: Any?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(Loading<Any>(null))
    }
}

/** The search result as a state: Success with the previews (or the places), or the failure as an error state. */
internal fun <T : Any> searchState(result: Result<List<T>>): ScreenState<List<T>> =
    result.fold(
        onSuccess = { Success(it.toImmutableList()) },
        onFailure = { ErrorWithValue(null, IoFailure(it)) },
    )

/**
 * The transformLatest step of the search: for each trigger, searches the stations matching [query]
 * near [position] and emits the result state; a newer trigger cancels a running search.
 */
internal class NearbyStationSearch(
    private val position: LatLng,
    private val query: String,
    continuation: Any?,
    private val viewModel: MapViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, trigger: Any?) {
        collector.emit(searchState(LatLngRoundLambda(viewModel, query, position)()))
    }
}

/** Emits the user's [position] first, ahead of the reloads of the list near it. */
internal class PositionEmitLambda(private val position: UserPosition, continuation: Any?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(position)
    }
}

/**
 * The stations near the user's [position] that pass the map [filter] while [query] is empty (the
 * geo search; the text search refuses an empty query), else those matching [query] near it, as a
 * result state.
 */
internal class PositionSearchLambda(
    private val query: String,
    private val viewModel: MapViewModel,
    private val position: UserPosition,
    private val filter: Filter,
    continuation: Any?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = searchState(
        if (query.isEmpty()) runCatching { viewModel.stationsRepo.searchNearby(position.coordinates, filter) }
        else LatLngRoundLambda(viewModel, query, position.coordinates.toLatLng())()
    )
}
