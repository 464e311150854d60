/*
 * Compose screens for the charging map and for name editing. MapScreen collects state flows from a
 * map view model and a filter view model. It derives marker, list, status and active-charge values
 * from them and passes these, with navigation and action callbacks, to ChargingMapScreen. Location
 * permission state drives two dialogs and is reported to the view model each time its status
 * changes. NameEditScreen wraps two form inputs in an edit scaffold whose save is gated on pending
 * changes and on both validators.
 */
package app.executors

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import de.syletec.ladeapp.R
import app.filter.FilterViewModel
import app.charging4.CardStatus
import app.map.LocationMarker
import app.map3.MapViewModel
import app.map.StationMarkers
import app.map.camera.mapCameraState
import app.map.camera.toVisibleRegion
import app.stations.search.StationListsState
import app.map.search.rememberPlacesSearchCallbacks
import app.map.search.rememberStationSearchCallbacks
import app.navigation.ScreenResult
import app.navigation.navigateToChargingSession
import app.navigation.navigateToFavorites
import app.navigation.navigateToFilter
import app.navigation.navigateToScanner
import app.navigation.rememberNavigationResult
import app.location2.LocationPermissionState
import app.permission.rememberLocationPermissionState
import app.ui.components.FormInput
import app.ui.components.ValidationState
import app.ui.ActionableMessage
import app.ui.design.rememberMapSheetState
import app.ui.map.ChargingMapScreen
import app.profile.EditScaffold
import app.ui.FooterLinks
import kotlinx.coroutines.launch

object MapScreenKt {

    /**
     * The scaffold receives both the caller's isSaveEnabled and a locally computed canSave, so the
     * caller cannot by itself enable saving when an input is invalid or nothing has changed.
     */
    @Composable
    fun NameEditScreen(
        navigateUp: () -> Unit,
        updateName: () -> Unit,
        isSaveEnabled: Boolean,
        firstName: FormInput,
        lastName: FormInput,
        hasChanges: State<Boolean>,
        modifier: Modifier
    ) {
        val title = stringResource(R.string.nav_title_edit_name)
        // Because && short-circuits, the validators run only when hasChanges is true. Reading
        // hasChanges.value here makes this composable recompose whenever that state changes, which
        // keeps canSave current.
        val canSave = hasChanges.value &&
                firstName.validator() is ValidationState.Valid &&
                lastName.validator() is ValidationState.Valid

        EditScaffold(
            title = title,
            onSave = updateName,
            isSaveEnabled = isSaveEnabled,
            onBack = navigateUp,
            canSave = canSave,
            modifier = modifier,
            content = { FooterLinks(firstName, lastName) }
        )
    }

    /**
     * The two dialogs use independent flags, so both can appear in the same composition.
     */
    @Composable
    fun PermissionDialogs(
        locationPermissionState: LocationPermissionState
    ) {
        // Confirming asks for the permission again, while dismissing only clears the rationale
        // flag through the state holder.
        if (locationPermissionState.permissionStateNoLocked.value) {
            ActionableMessage(
                title = stringResource(R.string.location_disabled_title),
                text = stringResource(R.string.location_disabled_message),
                onDismiss = locationPermissionState::dismissRationale,
                onConfirm = { locationPermissionState.requestPermissions() }
            )
        }
        // This variant joins the settings hint to the usual message with a newline, and its
        // confirm button opens the settings screen instead of requesting the permission.
        if (locationPermissionState.isShowingSettingsInfo.value) {
            ActionableMessage(
                title = stringResource(R.string.location_disabled_title),
                text = "${stringResource(R.string.location_disabled_message)}\n${stringResource(R.string.location_open_settings_message)}",
                onDismiss = locationPermissionState::dismissSettings,
                onConfirm = { locationPermissionState.openSettings() }
            )
        }
    }

    /**
     * When no view models are passed in, hiltViewModel supplies them.
     */
    @Composable
    fun MapScreen(
        navController: NavController,
        backStackEntry: NavBackStackEntry,
        mapViewModel: MapViewModel = hiltViewModel(),
        filterViewModel: FilterViewModel = hiltViewModel()
    ) {
        // This calls onResume on every ON_RESUME, including the first one after the screen enters
        // composition.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { mapViewModel.onResume() }
        val scope = rememberCoroutineScope()

        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Some
        // flows below are kept as State objects instead of delegated values, so that the children
        // that receive them read the current value themselves.
        val filterState by filterViewModel.uiState.collectAsStateWithLifecycle()
        val stationDetails by mapViewModel.stationDetails.collectAsStateWithLifecycle()
        val stationSearchResults = mapViewModel.stationSearchResults.collectAsStateWithLifecycle()
        val searchQuery by mapViewModel.searchQuery.collectAsStateWithLifecycle()
        val placesSearchResults = mapViewModel.placesSearchResults.collectAsStateWithLifecycle()
        val sheetContent by mapViewModel.sheetContent.collectAsStateWithLifecycle()
        val isLoading by mapViewModel.isLoading.collectAsStateWithLifecycle()
        val isMapReady by mapViewModel.isMapReady.collectAsStateWithLifecycle()
        val mapLayer by mapViewModel.mapLayer.collectAsStateWithLifecycle()
        val serviceStatus = mapViewModel.serviceStatus.collectAsStateWithLifecycle()
        val chargingSession = mapViewModel.chargingSession.collectAsStateWithLifecycle()

        // These use collectAsState, which collects regardless of lifecycle. The resulting State
        // objects stay the same instance across recompositions, so as remember keys they build
        // StationMarkers once, and it reads fresh values through them.
        val stations = mapViewModel.stations.collectAsState()
        val userLocation = mapViewModel.userLocation.collectAsState()
        val markerCache = mapViewModel.markerCache
        val stationFilter = mapViewModel.stationFilter.collectAsState()
        val stationMarkers = remember(stations, userLocation, markerCache, stationFilter) {
            StationMarkers(stations, userLocation, markerCache, stationFilter)
        }

        val nearbyStations = mapViewModel.nearbyStations.collectAsState()
        val nearbyStationsLoading = mapViewModel.nearbyStationsLoading.collectAsState()
        val nearbyStationsError = mapViewModel.nearbyStationsError.collectAsState()
        // The by delegate reads the current function reference during composition. The remember
        // below keeps whatever value it saw when it first ran.
        val refreshNearbyStations by rememberUpdatedState(mapViewModel::refreshNearbyStations)
        // This is keyed on State instances rather than on their values, so a new StationListsState
        // is built only when one of those State objects is replaced.
        val stationLists = remember(nearbyStations, nearbyStationsLoading, nearbyStationsError) {
            StationListsState(nearbyStations, nearbyStationsError, nearbyStationsLoading, refreshNearbyStations)
        }

        val markerLocation = mapViewModel.userLocation.collectAsState()
        // The visible region is null until the camera flow first emits, so LocationMarker must
        // cope with a missing region.
        val visibleRegion = mapCameraState().cameraPosition.toVisibleRegion().collectAsState(initial = null)
        val locationMarker = remember(markerLocation, visibleRegion) {
            LocationMarker(markerLocation, visibleRegion)
        }

        val context = LocalContext.current
        // The grant callback does nothing because permission changes reach the view model through
        // the status effect below.
        val locationPermissionState = rememberLocationPermissionState(onPermissionGranted = {})
        PermissionDialogs(locationPermissionState)

        val cameraState = mapCameraState()
        LifecycleResumeEffect(cameraState) {
            onPauseOrDispose {
                // The pause-or-dispose block cannot suspend, so the camera save is launched on the
                // view model's coroutine scope. It runs on every pause as well as when the effect
                // leaves composition.
                mapViewModel.viewModelScope.launch { mapViewModel.saveCameraPosition(cameraState) }
            }
        }

        // The effect launches on first composition and again on every status change, so the view
        // model also learns the initial status.
        LaunchedEffect(locationPermissionState.status) {
            mapViewModel.onLocationPermissionChanged(locationPermissionState.status)
        }

        // This is null while the details hold no data. It is recomputed only when stationDetails
        // changes.
        val selectedStation = remember(stationDetails) { stationDetails.dataOrNull()?.station }
        // The effect re-runs when either the selected station or the pending station id read
        // during this composition changes.
        LaunchedEffect(selectedStation, mapViewModel.pendingStationId) {
            mapViewModel.onStationSelected(selectedStation, navController)
        }

        val ongoingCharge by mapViewModel.ongoingCharge.collectAsStateWithLifecycle(initialValue = null)
        // Results sent back to this entry are forwarded to the view model. The returned handle is
        // launched by one of the map callbacks.
        val screenResult = rememberNavigationResult<ScreenResult>(
            navController,
            onResult = { mapViewModel.onScreenResult(it) }
        )
        val sheetState = rememberMapSheetState()

        // The sheet collapse runs in the composition scope and is not awaited, so the search
        // starts at once and the collapse is cancelled if the screen leaves composition.
        val onStationSearch by rememberUpdatedState { query: String ->
            scope.launch { sheetState.collapse() }
            mapViewModel.searchStations(query)
        }
        val stationSearch = rememberStationSearchCallbacks(
            stationSearchResults,
            onStationSearch,
            mapViewModel::refreshStationSearch
        )

        // This mirrors the station search: the sheet collapses asynchronously and the query goes
        // straight to the places search.
        val onPlacesSearch by rememberUpdatedState { query: String ->
            scope.launch { sheetState.collapse() }
            mapViewModel.searchPlaces(query)
        }
        val placesSearch = rememberPlacesSearchCallbacks(
            placesSearchResults,
            onPlacesSearch,
            mapViewModel::refreshPlacesSearch
        )

        // An outage gives CRITICAL. Otherwise a non-empty message list gives WARNING, or CRITICAL
        // if any message is critical. A null status or no messages gives OK. For example, with no
        // outage and two messages of which one is critical, the result is CRITICAL.
        val currentServiceStatus = serviceStatus.value
        val status = remember(currentServiceStatus) {
            val messages = currentServiceStatus?.messages
            when {
                currentServiceStatus != null && currentServiceStatus.isOutage -> CardStatus.CRITICAL
                // Any critical message escalates the warning
                !messages.isNullOrEmpty() ->
                    if (messages.any { it.info.isCritical }) CardStatus.CRITICAL else CardStatus.WARNING
                else -> CardStatus.OK
            }
        }

        // This is null while the flow has not emitted, because its initial value is null, and null
        // again when orElse yields nothing.
        val activeCharge = remember(ongoingCharge) { ongoingCharge?.orElse(null)?.details }

        // The review is triggered whenever the launched activity returns, whatever its result
        // code.
        val triggerAppReview = mapViewModel::triggerAppReview
        val reviewLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { triggerAppReview() }

        // Arguments are positional, so their order must match ChargingMapScreen's parameter list
        // exactly. chargingSession.value is read during composition for the session argument, but
        // inside the session navigation lambda it is read only when that lambda is invoked.
        ChargingMapScreen(
            mapViewModel.mapStyle,
            mapViewModel.markerCache,
            { mapViewModel.onMapEvent(it) },
            searchQuery,
            { mapViewModel.onSearchQueryChange(it) },
            locationPermissionState,
            cameraState,
            stationLists,
            stationMarkers,
            locationMarker,
            stationSearch,
            onStationSearch,
            placesSearch,
            sheetContent,
            mapViewModel::onClearResolvedPlace,
            stationDetails,
            chargingSession.value,
            { action -> mapViewModel.onStationAction(action, backStackEntry, navController, context, reviewLauncher) },
            filterState,
            isLoading,
            { navController.navigateToFilter() },
            filterViewModel::setQuickFilter,
            { mapViewModel.locateUser(backStackEntry, locationPermissionState, scope, cameraState) },
            { screenResult.launch() },
            { navController.navigateToFavorites() },
            { navController.navigateToChargingSession(chargingSession.value) },
            { navController.navigateToScanner(backStackEntry) },
            mapViewModel::saveLastViewedStation,
            isMapReady,
            mapLayer,
            activeCharge,
            status,
            null,
            sheetState
        )
    }
}
