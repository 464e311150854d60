/*
 * Three-argument suspend lambda that serves as the transform for the map screen's
 * FlowOps.flatMapLatest calls. invoke receives the downstream collector, the upstream value and a
 * continuation, copies itself with the same case, and runs invokeSuspend. Each case casts the
 * value to the type it expects and builds an inner flow from it and from viewModel state. Most
 * cases hand that flow to FlowOps.emitAll with this as the continuation. Label 0 means the case
 * has not started; label 1 means it is resuming after suspending, and any other label throws.
 * Cases 5 and 13 nest fresh instances for cases 1 and 0, so transforms chain.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.map3

import accountdata.ProfileRepository
import app.map3.StationDetailRefresh
import app.api3.ChargeStationApi
import app.charging3.ChargeSource
import kotlin.collections.collectionSizeOrDefault
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine
import app.di.AppComponent
import app.di.ComponentHolder
import app.dispatch2.StateEffectLambda
import app.favorite.Favorite
import app.favorite.LastViewed
import app.map3.SearchError as ErrorKind
import app.fenrelio.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.map3.MapFlowOps as FlowOps
import kotlinx.coroutines.flow.ThrowingCollector
import app.charging4.GeoHelper
import app.ui2.CheckoutUtils
import location.LocationProvider
import app.charging4.ChargingCard
import app.charging4.StationId
import app.map.UserPosition
import app.map3.searchErrorResult as ErrorResult
import app.map3.FavoriteFlagCollector as MatchingCollector
import app.map3.NearbyStationSearch as NearbySearchLambda
import pricing.BaseStationFlow
import pricing.StationDetailFlow
import pricing.StationRepository
import app.map3.MapFlowBuilders
import kotlinx.collections.immutable.toImmutableList
import java.util.Optional
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Suspend lambda shared by the map screen's flow operators; [case] selects which flow is
 * built from the collected value and emitted into the collector.
 */
internal class MapActionLambda(
    continuation: Continuation<Any?>?,
    @JvmField val viewModel: MapViewModel,
    @JvmField val case: Int
) : SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {

    /**
     * 0 before the first run and 1 once the inner flow has been handed off; invokeSuspend rejects
     * any other value.
     */
    @JvmField
    var label: Int = 0

    /**
     * Downstream collector set by invoke. Each case reads it into a local and clears it before
     * suspending.
     */
    @JvmField
    var collector: FlowCollector<Any?>? = null

    /**
     * Upstream value whose type depends on case: for example a List for 0 and 12, a
     * LocationProvider for 1 and 13, a Filter for 4 and 5, a Boolean for 6 to 8, a Pair for 9 and
     * a Triple for 2 and 11.
     */
    @JvmField
    var data: Any? = null

    /**
     * A fresh instance per upstream value keeps label, collector and data separate between runs;
     * p2 is the value and p3 the continuation. The when keeps 0 to 12 as they are, and any case
     * outside that range becomes 13, which the else branch of invokeSuspend handles.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val collector = p1 as FlowCollector<Any?>?
        val continuation = p3 as Continuation<Any?>?
        val lambda = when (case) {
            0 -> MapActionLambda(continuation, viewModel, 0)
            1 -> MapActionLambda(continuation, viewModel, 1)
            2 -> MapActionLambda(continuation, viewModel, 2)
            3 -> MapActionLambda(continuation, viewModel, 3)
            4 -> MapActionLambda(continuation, viewModel, 4)
            5 -> MapActionLambda(continuation, viewModel, 5)
            6 -> MapActionLambda(continuation, viewModel, 6)
            7 -> MapActionLambda(continuation, viewModel, 7)
            8 -> MapActionLambda(continuation, viewModel, 8)
            9 -> MapActionLambda(continuation, viewModel, 9)
            10 -> MapActionLambda(continuation, viewModel, 10)
            11 -> MapActionLambda(continuation, viewModel, 11)
            12 -> MapActionLambda(continuation, viewModel, 12)
            else -> MapActionLambda(continuation, viewModel, 13)
        }
        lambda.collector = collector
        lambda.data = p2
        // Resuming with success(Unit) takes the label 0 path. The return is Unit when the inner
        // flow finished at once, or COROUTINE_SUSPENDED.
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (case) {
            // Case 0 maps a favourites list to its station ids and emits the flow that
            // FavoritesPreviewLambda produces for those ids.
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // Label 1 is the resume after emitAll suspended: only a failed result needs
                // rethrowing, and then the case completes with Unit.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val downstream = collector
                    val favorites: Iterable<*> = data as List<*>
                    // Presized to the list's size, or 10 when the iterable is not a collection; an
                    // empty list gives an empty id list.
                    val ids = ArrayList<StationId>(favorites.collectionSizeOrDefault(10))
                    for (favorite in favorites as Iterable<Favorite>) {
                        val stationId = favorite.stationId
                        ids.add(stationId)
                    }
                    val previews = MapFlowBuilders.fromSuspend(FavoritesPreviewLambda(viewModel, ids, null))
                    // Fields are cleared and the label is set before emitAll, so a resume lands in
                    // the label 1 branch without stale references.
                    collector = null
                    data = null
                    label = 1
                    if (FlowOps.emitAll(downstream, previews, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 1 builds a StartFlow from CollectLambda, which emits the provider itself, and
            // mapState mapped to that same provider, so each mapState emission repeats the
            // provider.
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val downstream = collector
                    val locationProvider = data as LocationProvider
                    val mapState = viewModel.mapState
                    val switching = mapState.map { locationProvider }
                    val onStart = CollectLambda(locationProvider, null)
                    val flow = StartFlow(onStart, switching)
                    collector = null
                    data = null
                    label = 1
                    if (FlowOps.emitAll(downstream, flow, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 2 takes a station id, a flag for the card path and an optional card, and emits
            // that station's detail state. It also stores in viewModel.refreshAction how to reload
            // that state.
            2 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val downstream = collector
                    val triple = data as Triple<*, *, *>
                    val stationId = triple.first as String
                    val isCard = triple.second as Boolean
                    val card = triple.third as ChargingCard?
                    val state: Flow<Any?>
                    // With the flag set, a new StationRepository is built from the app component
                    // for each triple. The detail flow is keyed by the card's id, or by null when
                    // no card is given.
                    if (isCard) {
                        val holder = viewModel.componentHolderProvider.get() as ComponentHolder
                        val appComponent = holder.component.module as AppComponent
                        val repository = StationRepository(
                            appComponent.createAppScope(),
                            appComponent.chargeStationApi.get() as ChargeStationApi,
                            stationId
                        )
                        val cardId = if (card != null) card.id else null
                        val detailFlow: BaseStationFlow = StationDetailFlow(repository, cardId, repository.scope)
                        // Each branch replaces refreshAction, so it points at the station from the
                        // latest triple.
                        viewModel.refreshAction = StationDetailRefresh(detailFlow, 2)
                        state = detailFlow.stateFlow
                    } else {
                        // Without the flag, the factory resolves a loader for the id, and the
                        // loader's detailFlow refresh becomes the refresh action.
                        val loader = viewModel.stationDetailUnauthRepoFactory.resolve(stationId)
                        viewModel.refreshAction =
                            loader.detailFlow::refresh
                        state = loader.detailState
                    }
                    collector = null
                    data = null
                    label = 1
                    if (FlowOps.emitAll(downstream, state, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 3 collects favoriteIds into a FavoriteFlagCollector that wraps the downstream
            // together with the station id, instead of going through emitAll.
            3 -> {
                var outcome: Any = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    // On resume the outcome becomes Unit, so the case completes.
                    outcome = Unit
                } else {
                    result.throwOnFailure()
                    val downstream = collector
                    val id = (data as StationId).value
                    val favoriteIds = viewModel.favoritesRepository.favoriteIds
                    collector = null
                    data = null
                    label = 1
                    // If the downstream is a ThrowingCollector, its stored exception e is rethrown
                    // and nothing is collected.
                    if (downstream is ThrowingCollector) {
                        throw downstream.e
                    }
                    // The collect call's result is ignored; this branch always reports suspension.
                    (favoriteIds::collect as (Any?, Continuation<Any?>) -> Any?)(MatchingCollector(downstream, id, 1), this)
                }
                return outcome
            }
            // Case 4 follows the case 1 pattern for a Filter: SubmitLambda emits the filter at
            // start, and each mapState emission maps to that filter.
            4 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val downstream = collector
                    val filter = data as Filter
                    val mapState = viewModel.mapState
                    val switching = mapState.map { filter }
                    val onStart = SubmitLambda(filter, null)
                    val flow = StartFlow(onStart, switching)
                    collector = null
                    data = null
                    label = 1
                    if (FlowOps.emitAll(downstream, flow, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 5 chains two stages. Each provider from viewModel.locationProviders goes
            // through case 1, and each value from that stage goes through StateEffectLambda with
            // this filter.
            5 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val downstream = collector
                    val filter = data as Filter
                    val flow = MapFlowBuilders.withStart(
                        FlowOps.flatMapLatest(
                            FlowOps.flatMapLatest(viewModel.locationProviders, MapActionLambda(null, viewModel, 1)),
                            StateEffectLambda(6, filter, viewModel)
                        )
                    )
                    collector = null
                    data = null
                    label = 1
                    if (FlowOps.emitAll(downstream, flow, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 6 emits the profile flow when the flag is true, and otherwise a ValueFlow
            // holding null.
            6 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val downstream = collector
                    val flow = if (data as Boolean) {
                        MapFlowBuilders.toValueFlow((viewModel.userRepositoryProvider.get() as ProfileRepository).profileFlow)
                    } else {
                        ValueFlow(null, 5)
                    }
                    collector = null
                    data = null
                    label = 1
                    if (FlowOps.emitAll(downstream, flow, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 7 takes the charge state from chargeSourceProvider when the flag is true, and
            // from viewModel.chargeSource when it is false.
            7 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val downstream = collector
                    val charges = if (data as Boolean) {
                        (viewModel.chargeSourceProvider.get() as ChargeSource).state
                    } else {
                        (viewModel.chargeSource as ChargeSource).state
                    }
                    collector = null
                    data = null
                    label = 1
                    if (FlowOps.emitAll(downstream, charges, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 8 emits the default charging card as an Optional when the flag is true, and
            // otherwise an empty Optional.
            8 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val downstream = collector
                    val flow: ValueFlow
                    if (data as Boolean) {
                        // A default id that matches none of the contracts also yields an empty
                        // Optional, because firstOrNull returns null.
                        flow = MapFlowBuilders.toValueFlow(
                            (viewModel.userRepositoryProvider.get() as ProfileRepository).let { repository ->
                                // The default charging card among the user's cards, empty while none is set.
                                combine(repository.contracts, repository.defaultChargingCardId) { cards, id ->
                                    Optional.ofNullable(cards.firstOrNull { it.id == id })
                                }
                            }
                        )
                    } else {
                        // The false branch emits an empty Optional, the same type the true branch
                        // emits.
                        val optional = Optional.ofNullable<Any>(null)
                        flow = ValueFlow(optional, 5)
                    }
                    collector = null
                    data = null
                    label = 1
                    if (FlowOps.emitAll(downstream, flow, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 9 searches for a query around a provider's location. An empty query yields an
            // EMPTY_QUERY error result instead of a search. Otherwise SearchFlowBody runs on
            // viewModel.searchDispatcher, and each of its values switches into a
            // NearbyStationSearch for the location and query. SearchStartAction is the start
            // action.
            9 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val downstream = collector
                    val pair = data as Pair<*, *>
                    val locationProvider = pair.first as LocationProvider
                    val query = pair.second as String
                    val flow: DataFlow
                    // Only length 0 counts as empty; a query made of spaces, such as " ", still
                    // runs a search.
                    if (query.length == 0) {
                        val error = ErrorResult(ErrorKind.EMPTY_QUERY)
                        flow = ValueFlow(error, 5)
                    } else {
                        // The location is read once per pair, so a later move takes effect only
                        // with the next pair.
                        val latLng: LatLng = locationProvider.location.latLng()
                        val body = SearchFlowBody(2, null)
                        val search = FlowOps.flatMapLatest(
                            FlowOps.flowOn(LambdaFlow(body), viewModel.searchDispatcher),
                            NearbySearchLambda(latLng, query, null, viewModel)
                        )
                        val onStart = SearchStartAction(2, null)
                        flow = StartFlow(onStart, search)
                    }
                    collector = null
                    data = null
                    label = 1
                    if (FlowOps.emitAll(downstream, flow, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 10 repeats the case 1 pattern over listState for a UserPosition, with
            // PositionEmitLambda as the start action.
            10 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val downstream = collector
                    val position = data as UserPosition
                    val listState = viewModel.listState
                    val switching = listState.map { position }
                    val onStart = PositionEmitLambda(position, null)
                    val flow = StartFlow(onStart, switching)
                    collector = null
                    data = null
                    label = 1
                    if (FlowOps.emitAll(downstream, flow, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            11 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val downstream = collector
                    // Case 11 expects (query, position, map filter); each triple starts one
                    // PositionSearchLambda.
                    val triple = data as Triple<*, *, *>
                    val query = triple.first as String
                    val position = triple.second as UserPosition
                    // The third element is cast only here; a value that is not a Filter throws
                    // ClassCastException before any flow is built.
                    val flow = MapFlowBuilders.fromSuspend(PositionSearchLambda(query, viewModel, position, triple.third as Filter, null))
                    collector = null
                    data = null
                    label = 1
                    if (FlowOps.emitAll(downstream, flow, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 12 mirrors case 0 for last-viewed entries, loading their previews through
            // ToListLambda.
            12 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val downstream = collector
                    val lastViewed: Iterable<*> = data as List<*>
                    val ids = ArrayList<StationId>(lastViewed.collectionSizeOrDefault(10))
                    for (entry in lastViewed as Iterable<LastViewed>) {
                        val stationId = entry.stationId
                        ids.add(stationId)
                    }
                    val previews = MapFlowBuilders.fromSuspend(ToListLambda(viewModel, ids, null))
                    collector = null
                    data = null
                    label = 1
                    if (FlowOps.emitAll(downstream, previews, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // Case 13, and any other case value: favourites are sorted by distance from the
                // provider's location, and case 0 turns each sorted list into previews.
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val downstream = collector
                    val locationProvider = data as LocationProvider
                    val favoritesRepository = viewModel.favoritesRepository
                    val latLng: LatLng = locationProvider.location.latLng()
                    // The favourites, nearest to this location first; the list follows every
                    // change of the favourites.
                    val coordinates = CheckoutUtils.roundedCoordinates(latLng.latitude, latLng.longitude)
                    // The origin is rounded once per provider, so every re-sort after a favourites
                    // change uses it. For example, favourites 2 km and 0.5 km away come out with
                    // the 0.5 km one first.
                    val favoritesQuery = favoritesRepository.favorites.map { favorites ->
                        favorites.sortedBy { GeoHelper.distanceBetween(coordinates, it.coordinates).kilometers }
                            .toImmutableList()
                    }
                    val flow = MapFlowBuilders.withStart(
                        FlowOps.flatMapLatest(favoritesQuery, MapActionLambda(null, viewModel, 0))
                    )
                    collector = null
                    data = null
                    label = 1
                    if (FlowOps.emitAll(downstream, flow, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
