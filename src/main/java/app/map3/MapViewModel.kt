package app.map3

import kotlinx.coroutines.flow.WhileSubscribed
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.auth.SessionManager
import app.charging.process.ZallaRoListSource
import app.charging2.NameResolver
import app.fenrelio.EntryLookup
import app.combine.TripleCombiner
import work.result.Loading as DataState
import injection.Supplier as DataSource
import app.data.DispatchLambda
import app.favorites.FavoritesRepository
import app.favorites.LastViewedRepository
import app.location.InitialMapPositionProvider
import app.location.UserPositionFlow as UserPositionRepository
import app.location2.FineLocationState
import app.location2.LocationPermissionStatus
import app.mapping.MappingFlow
import app.nearby.NearbyCoroutineLambda
import app.nearby.NearbyFlow
import app.notification.ProxyAdapter
import app.results.ResultFlow
import app.review.ReviewPromptPolicy
import app.selection.SelectionReader
import app.stations.StationMapFlow
import stations.repository.StationRepository as StationsRepository
import app.support.SupportCombiner
import app.transform.MappedFlow
import app.ui2.toLatLng
import app.util.handleErrors
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import user.Session
import kotlin.time.Duration.Companion.seconds

/**
 * Holds the map screen state. Every val is assigned in init, and each must be assigned before a
 * flow built later reads it. Shared flows run in viewModelScope and stop when the ViewModel is
 * cleared.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class MapViewModel(val mapPositionRepo: InitialMapPositionProvider,
                            userPositionRepo: UserPositionRepository,
                            val stationsRepo: StationsRepository,
                            val favoritesRepo: FavoritesRepository,
                            val filterRepo: DataSource,
                            val activeZallaRoUnauthRepo: ZallaRoListSource,
                            filterRepoFactory: EntryLookup,
                            val stationDetailUnauthRepoFactory: NameResolver,
                            val selectedStationFlow: DataSource,
                            val lastViewedRepo: LastViewedRepository,
                            session: Session,
                            savedStateHandle: SavedStateHandle,
                            val appContext: Context,
                            val nearbyFlow: DataSource,
                            val appReviewRepo: ReviewPromptPolicy): ViewModel() {
    var onDismissAction: (() -> Unit)? = null
    var pendingStationId: String? = null

    val backendUrl = "https://backend.example/"

    val sessionState: StateFlow<Any?>
    val stationsState: StateFlow<Any?>
    val nearbyStations: StateFlow<Any?>
    val userLocationState: StateFlow<Any?>
    val chargeStatusFlow: Flow<Any?>
    val filterRepoLazy: Lazy<Any?>
    val debouncer: ProxyAdapter
    val searchQuery: MutableStateFlow<String>
    val cameraRequests: MutableSharedFlow<Boolean>
    val stationRequests: MutableSharedFlow<HasLabel>
    val detailRequests: MutableSharedFlow<String>
    val selectedStationId: MutableStateFlow<String?>
    val searchQueryFlow: StateFlow<String>
    val cameraState: MutableState<CameraPositionState>
    val visibleStations: Flow<Any?>
    val filteredStations: StateFlow<Any?>
    val userNearbyStations: StateFlow<Any?>
    val lastViewedStations: StateFlow<Any?>
    val favorites: StateFlow<Any?>
    val favoriteStations: StateFlow<Any?>
    val stations: StateFlow<Any?>
    val stationDetailFlow: StateFlow<Any?>
    val supportOptions: StateFlow<Any?>
    val activeFilters: StateFlow<Any?>
    val filterVisible: StateFlow<Boolean>
    val selectedRoute: MutableStateFlow<Any?>
    val selectedRouteFlow: StateFlow<Any?>
    val permissionState: MutableStateFlow<LocationPermissionStatus>

    init {
        // Throws ClassCastException if the given session is not a SessionManager.
        sessionState = (session as SessionManager).state

        // Eagerly starts collecting at construction, so a value can be ready before the UI
        // subscribes. It stays null until the first emission, and a new session cancels the
        // previous transform.
        stationsState = sessionState.transformLatest(MapActionLambda(
            null,
            this,
            6
        )).stateIn(viewModelScope, SharingStarted.Eagerly, null)

        nearbyStations = ResultFlow(MappingFlow(stationsState, 6), 1)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

        // Lazily starts on the first subscriber and never stops afterwards. distinctUntilChanged
        // drops repeated equal values.
        userLocationState = NearbyFlow(sessionState.transformLatest(MapActionLambda(
            null,
            this,
            7
        )), 3).distinctUntilChanged().stateIn(viewModelScope, SharingStarted.Lazily, null)

        // Left cold: each collector, such as stationDetailFlow, runs its own copy of this
        // transform.
        chargeStatusFlow = sessionState.transformLatest(MapActionLambda(
            null,
            this,
            8
        ))

        // Built on first access only, with the default synchronized lazy.
        filterRepoLazy = lazy(MapStateProvider(this, 1))

        // Cold and collected by several flows below, so each of them runs its own upstream.
        val filterRepoFlow = sessionState.transformLatest(NearbyCoroutineLambda(
            null,
            filterRepoFactory,
            23
        ))

        debouncer = ProxyAdapter(15)

        searchQuery = MutableStateFlow("")
        // With no replay and one extra slot, an emit made while nobody collects is dropped. One
        // value can wait while a collector is busy, so tryEmit does not fail then.
        cameraRequests = MutableSharedFlow(extraBufferCapacity = 1)
        stationRequests = MutableSharedFlow(extraBufferCapacity = 1)
        detailRequests = MutableSharedFlow(extraBufferCapacity = 1)
        selectedStationId = MutableStateFlow(null)

        searchQueryFlow = searchQuery.asStateFlow()

        // Reads the initial position once, with bearing and tilt 0. Later changes to that position
        // do not move the camera.
        cameraState = mutableStateOf(CameraPositionState(
            CameraPosition(mapPositionRepo.initialPosition.value.coordinates.toLatLng(),
                mapPositionRepo.initialPosition.value.zoom, 0f, 0f)
        ))

        // Emits again only when the Compose state read inside changes to an unequal result.
        val cameraSnapshots = snapshotFlow(MapStateProvider(this, 2))
        // catch lets an upstream error end this flow instead of failing its collectors. It is cold
        // and collected separately by four consumers below.
        visibleStations = MappedFlow(MappedFlow(StationMapFlow(cameraSnapshots, 4), 10), 9)
            .catch(DispatchLambda(3, null, 12))
            .distinctUntilChanged()

        val selectionSnapshots = snapshotFlow(SelectionReader(this, 1))

        // combine emits only after both sources have emitted; searchQueryFlow supplies "" at once.
        // DataState(null) stands until the first result.
        filteredStations = combine(visibleStations, searchQueryFlow, DispatchLambda(3, null, 13))
            .transformLatest(MapActionLambda(
                null,
                this,
                9
            ))
            .handleErrors()
            .stateIn(viewModelScope, SharingStarted.Lazily, DataState(null))

        // Waits for both the query and a first transformed user position before producing
        // anything.
        userNearbyStations = combine(
            searchQueryFlow,
            userPositionRepo.position.transformLatest(MapActionLambda(
                null,
                this,
                10
            )),
            DispatchLambda(3, null, 11)
        )
            .transformLatest(MapActionLambda(
                null,
                this,
                11
            ))
            .handleErrors()
            .stateIn(viewModelScope, SharingStarted.Lazily, DataState(null))

        // Upstream stays alive for 5 seconds after the last subscriber leaves, so a quick
        // resubscribe, e.g. on rotation, does not restart it.
        lastViewedStations = lastViewedRepo.entries.transformLatest(MapActionLambda(
            null,
            this,
            12
        ))
            .handleErrors()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), DataState(null))

        favorites = favoritesRepo.favorites

        favoriteStations = visibleStations.transformLatest(MapActionLambda(
            null,
            this,
            13
        ))
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), DataState(null))

        stations = stationsRepo.stations

        // No detail is produced until the selection, the session and the charge status have each
        // emitted once.
        stationDetailFlow = combine(
            MappingFlow(selectionSnapshots, 6),
            sessionState,
            chargeStatusFlow,
            TripleCombiner(4, null)
        )
            .transformLatest(MapActionLambda(
                null,
                this,
                2
            ))
            .stateIn(viewModelScope, SharingStarted.Lazily, DataState(null))

        supportOptions = combine(
            stationDetailFlow,
            MappingFlow(selectionSnapshots, 6).transformLatest(MapActionLambda(
                null,
                this,
                3
            )),
            filterRepoFlow,
            SupportCombiner(4, null, 4)
        )
            .stateIn(viewModelScope, SharingStarted.Lazily, DataState(null))

        // Collected only for its side effects, for the whole ViewModel lifetime. The combined
        // result is not kept.
        combine(
            visibleStations,
            filterRepoFlow.transformLatest(MapActionLambda(
                null,
                this,
                4
            )),
            NearbyCoroutineLambda(this, null, 22)
        ).launchIn(viewModelScope)

        activeFilters = filterRepoFlow.transformLatest(MapActionLambda(
            null,
            this,
            5
        ))
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), DataState(null))

        // Side effect only; runs until viewModelScope is cancelled.
        visibleStations.onEach(SelectedStationsCollector(this, null)).launchIn(viewModelScope)

        filterVisible = NearbyFlow(filterRepoFlow, 4)
            .stateIn(viewModelScope, SharingStarted.a(2), false)

        // Opens the station passed with the navigation route, if any
        savedStateHandle.toRoute<NavRouteMap>().stationId?.let {
            // Only runs when the route carries a station id. A route built with NavRouteMap() has
            // none.
            viewModelScope.launch(block = OpenStationLambda(this, it, null))
        }

        selectedRoute = MutableStateFlow(null)
        selectedRouteFlow = selectedRoute.asStateFlow()
        permissionState = MutableStateFlow(FineLocationState(false))
    }

    fun getCameraPositionState(): CameraPositionState = cameraState.value

    fun setSearchQuery(query: String) {
        // StateFlow ignores a value equal to the current one, so setting the same query again
        // triggers nothing downstream.
        searchQuery.value = query
    }
}
