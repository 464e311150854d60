@file:OptIn(ExperimentalPermissionsApi::class)

package app.executors

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.charging4.ChargeStatus
import app.charging4.Profile
import app.charging4.StationPreview
import app.charging4.ZallaRoPreview
import app.dispatch.CallbackLambda
import app.dispatch.ContentLambda
import app.dispatch.StationButtons
import app.dispatch.StationHeader
import app.favorites.NavRouteFavoritesGraph
import app.favorites.ui.rememberLocationState
import app.filter.FilterToggleAction
import app.filter.FilterViewModel
import app.filter.NavRouteFilterGraph
import app.list.ui.MapActionHandler
import app.location2.LocationGranted
import app.location2.LocationPermissionState
import app.map3.ChargeLevel
import app.map3.FullName
import app.map3.FetchLocationContinuation
import app.map3.MapViewModel
import app.map3.MapMarkerState
import app.map3.HasLabel as MapAction
import app.map3.ReadyStateLambda
import app.map3.StartChargingAction
import app.map3.StationActionHandler
import app.map3.StationEventHandler
import app.map3.StationDetailUI
import app.minodor.NavRouteMinoDorGraph
import app.navigation.routes.LifecycleNavigationAction
import app.scanner.NavRouteScannerGraph
import app.stations.search.PlacesSearchCallbacks
import app.stations.search.StationListsState
import app.stations.search.StationSearchCallbacks
import app.ui.MessageDialog
import app.ui.ModalSheetComponents
import app.ui.map.ChargingMapContent
import app.ui2.ContextSerialHelpers
import app.ui2.SupportSections
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import de.syletec.ladeapp.R
import de.syletec.ladeapp.apimodel.model.ChargeStationsClustersResponseDto
import kotlinx.coroutines.launch
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState

/**
 * The map screen (NavRouteMap): the inputs of the map's screen (app.ui.map.ChargingMapContent)
 * from [MapViewModel] and [FilterViewModel]: the map with the location permission it needs, the
 * search bar with the profile avatar and the quick filters, the location, QR code and active
 * charge buttons, and the sheet with the stations near the user, viewed last and favoured, the
 * search results and the selected station's detail.
 */
internal object MapScreens {

    private val locationPermissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun MapScreen(
        navController: NavController,
        backStackEntry: NavBackStackEntry,
        mapViewModel: MapViewModel = hiltViewModel(),
        filterViewModel: FilterViewModel = hiltViewModel(),
    ) {
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { mapViewModel.onResume() }
        val permissionState = rememberLocationPermissionState()
        PermissionDialogs(permissionState)
        val status = permissionState.resolveState()
        // Asks once when the screen opens; when a rationale is due, the settings info shows instead.
        LaunchedEffect(Unit) {
            if (status != LocationGranted) permissionState.launchRequest(true)
        }
        // The view model's user position and nearby stations follow the permission.
        LaunchedEffect(status) { mapViewModel.permissionState.value = status }

        val place by mapViewModel.selectedPlace.collectAsStateWithLifecycle()
        val stations by mapViewModel.stations.collectAsStateWithLifecycle()
        val markerState = remember(stations) {
            MapMarkerState((stations as? ScreenState<*>)?.dataOrNull() as? ChargeStationsClustersResponseDto)
        }
        // The station sheet's actions: support and start charging navigate, share opens the share
        // sheet, favourites run in the view model; the sheet's close clears the selection.
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val shareLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        val onAction = remember(navController, mapViewModel, shareLauncher) {
            MapActionHandler(backStackEntry, navController, mapViewModel, context, shareLauncher)
        }
        val selection = mapViewModel.mapSelectionState
        val detail by mapViewModel.supportOptions.collectAsStateWithLifecycle()
        val query by mapViewModel.searchQueryFlow.collectAsStateWithLifecycle()
        val quickFilter by filterViewModel.uiState.collectAsStateWithLifecycle()
        val isFilterActive by mapViewModel.filterVisible.collectAsStateWithLifecycle()
        val charges by mapViewModel.userLocationState.collectAsStateWithLifecycle()
        // The signed-in user's profile (nothing for a guest): the avatar shows the user's initials.
        val profile by mapViewModel.nearbyStations.collectAsStateWithLifecycle()
        val fullName = (profile as? Profile)?.let { FullName(it.firstName, it.lastName) }
        // The first of the active charge processes (of the signed-in user or of this installation), while it charges.
        val zallaRo = charges as? ZallaRoPreview
        val userPosition = mapViewModel.userPosition.collectAsStateWithLifecycle()
        val nearby = mapViewModel.userNearbyStations.collectAsStateWithLifecycle()
        val recent = mapViewModel.lastViewedStations.collectAsStateWithLifecycle()
        val favorites = mapViewModel.favoriteStations.collectAsStateWithLifecycle()
        val found = mapViewModel.filteredStations.collectAsStateWithLifecycle()
        val stationLists = remember(mapViewModel) {
            StationListsState(
                derivedStateOf { (nearby.value as? ScreenState<*>)?.dataOrNull() as List<StationPreview>? },
                derivedStateOf { (nearby.value as? ErrorWithValue<*>)?.error },
                derivedStateOf { nearby.value is Loading<*> },
                { mapViewModel.listState.tryEmit(Unit) },
                derivedStateOf { recent.value as? List<StationPreview> },
                derivedStateOf { favorites.value as? List<StationPreview> },
            )
        }
        val stationSearch = remember(mapViewModel) {
            StationSearchCallbacks({ selection.select(it.stationId, it.coordinates) }, derivedStateOf { found.value as ScreenState<List<StationPreview>>? })
        }
        // The places suggested for the typed query; a pick lowers the sheet, clears the query and moves
        // the map to the place (StationEventHandler kind 1).
        val places = mapViewModel.placesSearchResults.collectAsStateWithLifecycle()
        val sheetState = ModalSheetComponents.rememberModalBottomSheetState()
        val placesSearch = remember(mapViewModel, sheetState) {
            PlacesSearchCallbacks(mapViewModel::searchPlaces, mapViewModel::refreshPlacesSearch, { StationEventHandler(scope, mapViewModel, sheetState, 1)(it) }, places)
        }
        // A typed query searches stations and places.
        val onQuery = remember(mapViewModel, placesSearch) { { query: String -> mapViewModel.setSearchQuery(query); placesSearch.onSearch(query) } }
        val locationState = rememberLocationState()
        ChargingMapContent(
            mapViewModel.cameraState, selection, onQuery, query, onQuery,
            permissionState, locationState, stationLists, markerState, remember(selection) { StationActionHandler(selection, userPosition) },
            stationSearch, { selection.select(it, null) }, placesSearch, place, { mapViewModel.selectedPlace.value = null },
            detail as? ScreenState<StationDetailUI> ?: Loading(null), zallaRo,
            { if (it is MapAction) onAction(it) else selection.clearSelection() },
            quickFilter, isFilterActive, { navController.navigate(NavRouteFilterGraph) },
            // The chips come fast charging, free spots, in network; FilterToggleAction counts in network first.
            { index -> FilterToggleAction(filterViewModel::setQuickFilter, quickFilter, (index + 1) % 3).invoke() },
            { scope.launch { FetchLocationContinuation(locationState, mapViewModel).run() } },
            { navController.navigate(NavRouteScannerGraph) },
            LifecycleNavigationAction(backStackEntry, navController, 1),
            { zallaRo?.let { navController.navigate(NavRouteMinoDorGraph(it.id)) } },
            { navController.navigate(NavRouteFavoritesGraph) },
            { mapViewModel.viewModelScope.launch { ReadyStateLambda(mapViewModel, it)() } },
            // No source of the profile's state or the provider here: the avatar shows no badge.
            true, fullName, null, ChargeLevel.OK, Modifier, sheetState,
        )
    }

    /**
     * The selected station as its detail sheet shows it: its head with the favourite toggle,
     * start charging over the support button, and share. Every action goes to [onAction].
     */
    @Composable
    internal fun StationSheetContent(station: StationDetailUI, onAction: (MapAction) -> Unit) {
        val properties = station.properties
        Column(Modifier.padding(16.dp).navigationBarsPadding(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            StationHeader(
                properties.stationId.value,
                properties.coordinates,
                station.isFavorite,
                properties.roaming,
                stringResource(R.string.address, properties.address.streetName, properties.address.houseNumber),
                properties.operator.name,
                properties.chargingAvailability,
                onAction,
            )
            SupportSections.CompactSupportSection(
                enabled = properties.chargingAvailability.status == ChargeStatus.POSSIBLE,
                loading = false,
                onStart = { onAction(StartChargingAction(properties.stationId)) },
                onSupport = { CallbackLambda(station, onAction, 0).invoke() },
            )
            // The route to the station in the Google Maps app.
            val context = LocalContext.current
            StationButtons.RouteButton({
                with(ContextSerialHelpers) { context.openMapsDirections("${properties.coordinates.latitude},${properties.coordinates.longitude}") {} }
            }, Modifier)
            TextButton({ CallbackLambda(station, onAction, 2).invoke() }) {
                Icon(Icons.Filled.Share, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text(stringResource(R.string.station_share))
            }
            // The operator's note on the station, in its card: "Notes" over the text (ContentLambda kind 1).
            properties.note?.let { note -> Card { ContentLambda(note, 1)(this, currentComposer, 0) } }
        }
    }

    /** The location permission of the map: fine and coarse location, and the app settings for them. */
    @Composable
    fun rememberLocationPermissionState(): LocationPermissionState {
        val checked = rememberMultiplePermissionsState(locationPermissions)
        val unchecked = rememberMultiplePermissionsState(locationPermissions)
        val settingsLauncher = rememberLauncherForActivityResult(OpenAppSettings) {}
        val showingSettingsInfo = remember { mutableStateOf(false) }
        return remember(checked, unchecked, settingsLauncher) {
            LocationPermissionState(checked, unchecked, settingsLauncher, showingSettingsInfo)
        }
    }

    /** While the settings info is up: location is off, open the app settings to allow it. */
    @Composable
    fun PermissionDialogs(locationPermissionState: LocationPermissionState) {
        if (locationPermissionState.isShowingSettingsInfo.value) {
            MessageDialog(
                title = stringResource(R.string.location_disabled_title),
                text = "${stringResource(R.string.location_disabled_message)}\n${stringResource(R.string.location_open_settings_message)}",
                onDismiss = { locationPermissionState.setShowingSettingsInfo(false) },
                confirmLabel = stringResource(R.string.location_settings_open),
                dismissLabel = stringResource(R.string.not_now),
                onConfirm = {
                    locationPermissionState.setShowingSettingsInfo(false)
                    locationPermissionState.settingsLauncher.launch(Unit)
                },
            )
        }
    }

    /** Opens this app's page of the system settings. */
    private object OpenAppSettings : ActivityResultContract<Unit, Unit>() {
        override fun createIntent(context: Context, input: Unit): Intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

        override fun parseResult(resultCode: Int, intent: Intent?) = Unit
    }
}
