package app.map3

import kotlinx.coroutines.flow.WhileSubscribed
import android.content.Context
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.auth.SessionManager
import app.charging.process.ZallaRoListSource
import app.charging2.NameResolver
import app.fenrelio.EntryLookup
import work.result.Loading as DataState
import injection.Supplier
import app.favorites.FavoritesRepository
import app.favorites.LastViewedRepository
import app.location.InitialMapPositionProvider
import app.location.UserPositionFlow as UserPositionRepository
import app.location2.FineLocationState
import app.location2.LocationGranted
import app.location2.LocationPermissionStatus
import app.map3.MapFilterLambda as NearbyCoroutineLambda
import app.map3.MapBoundsSupplier as MapStateProvider
import app.selection.MapSelectionState
import app.review.ReviewPromptPolicy
import app.selection.SelectedStation
import app.charging2.StationDetail
import app.charging4.StationId
import app.fenrelio.Filter
import app.map.MapPosition
import app.map.UserPosition
import app.ui.mapping.fromLatLng
import app.charging4.Coordinates
import location.LocationProvider
import place.PlaceSearcher
import places.PlacePrediction
import places.PlaceResult
import stations.repository.StationRepository as StationsRepository
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transform
import app.dispatch2.SuspendDispatch
import timber.log.Timber
import java.util.Optional
import work.result.ErrorWithValue
import work.result.ScreenState
import work.result.Success
import app.ui.mapping.toLatLng
import app.util.handleErrors
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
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
                            val filterRepo: Supplier,
                            val activeZallaRoUnauthRepo: ZallaRoListSource,
                            filterRepoFactory: EntryLookup,
                            val stationDetailUnauthRepoFactory: NameResolver,
                            val selectedStationFlow: Supplier,
                            val lastViewedRepo: LastViewedRepository,
                            session: Session,
                            savedStateHandle: SavedStateHandle,
                            val appContext: Context,
                            val nearbyFlow: Supplier,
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
    val debouncer: MapSelectionState
    val searchQuery: MutableStateFlow<String>
    val cameraRequests: MutableSharedFlow<Boolean>
    val stationRequests: MutableSharedFlow<HasLabel>
    val detailRequests: MutableSharedFlow<String>
    val selectedStationId: MutableStateFlow<String?>
    val searchQueryFlow: StateFlow<String>
    val cameraState: CameraPositionState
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

    // The bindings under the names the map's flow steps (MapActionLambda, StateEffectLambda and the
    // other map lambdas) read them by. Declared before init: the eager flows built there read them.
    val favoritesRepository: FavoritesRepository get() = favoritesRepo

    /** Provider of the signed-in user's component holder (station details with card prices). */
    val componentHolderProvider: Supplier get() = selectedStationFlow

    /** Provider of the signed-in user's repository. */
    val userRepositoryProvider: Supplier get() = nearbyFlow

    /** Provider of the signed-in user's active charge processes. */
    val chargeSourceProvider: Supplier get() = filterRepo

    /** The active charge processes of a user without an account. */
    val chargeSource: ZallaRoListSource get() = activeZallaRoUnauthRepo

    /** Same as [chargeSource]. */
    val activeZallaRoRepo: ZallaRoListSource get() = activeZallaRoUnauthRepo

    /** Reloads the shown station's details; set anew with each selected station. */
    var refreshAction: (() -> Unit)? = null

    /** Requests to load the stations of the visible area again (e.g. after an error). */
    val mapState = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Requests to load the list of stations near the user again. */
    val listState = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Where the search waits before it starts. */
    val searchDispatcher = Dispatchers.Default

    /** The place picked in the place search; null while none is. */
    val selectedPlace = MutableStateFlow<PlaceResult?>(null)

    /** The place search's query ([searchPlaces]) and its retries ([refreshPlacesSearch]). */
    private val placesQuery = MutableStateFlow("")
    private val placesRetries = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * The places the search suggests for its query, in the station search's states: null while no
     * query is typed, else Loading, then after the same pause the suggestions or the failure. Biased
     * to the map's visible area (the station search's) once the map has one.
     */
    val placesSearchResults: StateFlow<ScreenState<List<PlacePrediction>>?> = placesQuery
        .flatMapLatest { query ->
            if (query.isEmpty()) flowOf(null)
            else placesRetries.onStart { emit(Unit) }.flatMapLatest {
                flow<ScreenState<List<PlacePrediction>>> {
                    emit(DataState(null))
                    withContext(searchDispatcher) { delay(SEARCH_DEBOUNCE_MILLIS) }
                    val area = (MapStateProvider(this@MapViewModel, 2)() as Triple<*, *, *>).second as LatLngBounds?
                    emit(searchState(runCatching { (filterRepoLazy.value as PlaceSearcher).search(query, area) }))
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /** The user's positions once location is allowed: the location updates ask for it when they start. */
    private val grantedPositions: Flow<Coordinates?> = flow {
        permissionState.first { it == LocationGranted }
        emitAll(userPositionRepo.positions)
    }

    init {
        // Throws ClassCastException if the given session is not a SessionManager.
        sessionState = (session as SessionManager).userState

        // Eagerly starts collecting at construction, so a value can be ready before the UI
        // subscribes. It stays null until the first emission, and a new session cancels the
        // previous transform.
        stationsState = sessionState.transformLatest(MapActionLambda(
            null,
            this,
            6
        )).stateIn(viewModelScope, SharingStarted.Eagerly, null)

        // The loaded profile of a signed-in user; nothing while signed out.
        nearbyStations = stationsState.filterNotNull().map { (it as ScreenState<*>).dataOrNull() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

        // Lazily starts on the first subscriber and never stops afterwards. distinctUntilChanged
        // drops repeated equal values. A poll in progress (Loading) keeps the charge last loaded.
        // The first active charge process while it charges, else null (SuspendDispatch 19).
        userLocationState = sessionState.transformLatest(MapActionLambda(
            null,
            this,
            7
        )).filter { it !is DataState<*> }.transform<Any?, Any?> { SuspendDispatch(this, 19).emit(it) }.distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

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

        debouncer = MapSelectionState()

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
        cameraState = CameraPositionState(
            CameraPosition(mapPositionRepo.initialPosition.value.coordinates.toLatLng(),
                mapPositionRepo.initialPosition.value.zoom, 0f, 0f)
        )

        // Emits again only when the Compose state read inside changes to an unequal result.
        val cameraSnapshots = snapshotFlow(MapStateProvider(this, 2))
        // catch lets an upstream error end this flow instead of failing its collectors. It is cold
        // and collected separately by four consumers below.
        // The visible area once the camera has come to rest; no area while the map has no
        // projection yet.
        visibleStations = cameraSnapshots
            .mapNotNull { snapshot ->
                val (moving, bounds, zoom) = snapshot as Triple<*, *, *>
                (bounds as LatLngBounds?)?.let { LocationProvider(moving as Boolean, it, zoom as Float) }
            }
            .filter { !it.moving }
            .catch { Timber.e(it, "map camera") }
            .distinctUntilChanged()

        // The id of the selected station, null while nothing is selected.
        val selectionSnapshots = snapshotFlow { (debouncer.get() as? SelectedStation)?.let { StationId(it.stationId) } }

        // combine emits only after both sources have emitted; searchQueryFlow supplies "" at once.
        // DataState(null) stands until the first result.
        filteredStations = combine(visibleStations, searchQueryFlow) { area, query -> area to query }
            .transformLatest(MapActionLambda(
                null,
                this,
                9
            ))
            .handleErrors()
            .stateIn(viewModelScope, SharingStarted.Lazily, DataState(null))

        // Waits for the query, a first transformed user position and the map filter before
        // producing anything.
        userNearbyStations = combine(
            searchQueryFlow,
            grantedPositions.filterNotNull().map { UserPosition(it) }.transformLatest(MapActionLambda(
                null,
                this,
                10
            )),
            filterRepoFlow,
            { query, position, filter -> Triple(query, position, filter) }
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
        lastViewedStations = lastViewedRepo.lastViewed.transformLatest(MapActionLambda(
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
            selectionSnapshots.filterNotNull(),
            sessionState,
            chargeStatusFlow,
            { id, contract, card -> Triple(id.value, contract, (card as Optional<*>).orElse(null)) }
        )
            .transformLatest(MapActionLambda(
                null,
                this,
                2
            ))
            .stateIn(viewModelScope, SharingStarted.Lazily, DataState(null))

        supportOptions = combine(
            stationDetailFlow,
            selectionSnapshots.filterNotNull().transformLatest(MapActionLambda(
                null,
                this,
                3
            )),
            filterRepoFlow,
            { detail, isFavorite, filter ->
                // The sheet's state: the station with its favourite flag and the tariffs the map
                // filter selects.
                when (detail) {
                    is Success<*> -> Success(StationDetailUI(detail.value as StationDetail, isFavorite as Boolean, (filter as Filter).tariffs ?: persistentListOf()))
                    is ErrorWithValue<*> -> ErrorWithValue<StationDetailUI>(null, detail.error)
                    else -> DataState<StationDetailUI>(null)
                }
            }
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
        visibleStations.onEach { savePosition(it as LocationProvider) }.launchIn(viewModelScope)

        // Whether the map filter has any criterion set.
        filterVisible = filterRepoFlow.map { (it as Filter).hasCriteria }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

        // Opens the station passed with the navigation route, if any
        savedStateHandle.toRoute<NavRouteMap>().stationId?.let {
            // Only runs when the route carries a station id. A route built with NavRouteMap() has
            // none.
            debouncer.select(it, null)
        }

        selectedRoute = MutableStateFlow(null)
        selectedRouteFlow = selectedRoute.asStateFlow()
        permissionState = MutableStateFlow(FineLocationState(false))
    }

    fun getCameraPositionState(): CameraPositionState = cameraState

    fun setSearchQuery(query: String) {
        // StateFlow ignores a value equal to the current one, so setting the same query again
        // triggers nothing downstream.
        searchQuery.value = query
    }

    /** Same as [setSearchQuery]. */
    fun updateQuery(query: String) = setSearchQuery(query)

    /** Searches the places matching [query]; an empty one clears the suggestions. */
    fun searchPlaces(query: String) {
        placesQuery.value = query
    }

    /** Runs the last place search again (after an error). */
    fun refreshPlacesSearch() {
        placesRetries.tryEmit(Unit)
    }

    /** The visible areas the stations are loaded for, once the camera has come to rest. */
    val locationProviders: Flow<Any?> get() = visibleStations

    /** The map's selection (nothing or one station). */
    val mapSelectionState: MapSelectionState get() = debouncer

    /** The device's latest location from the map's location updates; null until one arrives. */
    val deviceLocation = MutableStateFlow<Coordinates?>(null)

    /** The user's latest position (the nearby stations' centre); null until one is known. */
    val userPosition: StateFlow<Coordinates?> = grantedPositions.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /** Keeps [location] as the device's latest location. */
    fun updateLocation(location: android.location.Location) {
        deviceLocation.value = Coordinates.fromLatLng(location.latitude, location.longitude)
    }

    /** Asks for the active charge processes at once when the map is shown again (ConsentCheckLambda). */
    fun onResume() {
        viewModelScope.launch { ConsentCheckLambda(this@MapViewModel)() }
    }

    /** Loads the stations of the visible area again. */
    suspend fun loadStations() {
        mapState.emit(Unit)
    }

    /** Keeps the visible area's centre and zoom as the position the map opens with next time. */
    private fun savePosition(area: LocationProvider) {
        val center = area.bounds.center
        mapPositionRepo.save(MapPosition(Coordinates.fromLatLng(center.latitude, center.longitude), area.zoom))
    }
}
