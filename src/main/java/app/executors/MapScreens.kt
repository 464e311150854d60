@file:OptIn(ExperimentalPermissionsApi::class)

package app.executors

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.charging4.ChargeStatus
import app.dispatch.CallbackLambda
import app.dispatch.StationHeader
import app.filter.FastChargingFilter
import app.filter.FilterViewModel
import app.filter.FreeSpotsOnlyFilter
import app.filter.InNetworkOnlyFilter
import app.filter.NavRouteFilterGraph
import app.list.ui.MapActionHandler
import app.location2.LocationGranted
import app.location2.LocationPermissionState
import app.map3.ChargeLevel
import app.map3.MapViewModel
import app.map3.MapMarkerState
import app.map3.HasLabel as MapAction
import app.map3.StartChargingAction
import app.map3.StationDetailUI
import app.navigation.routes.LifecycleNavigationAction
import app.scanner.NavRouteScannerGraph
import app.selection.SelectedStation
import app.ui.ErrorContent
import app.ui.ErrorViewType
import app.ui.MessageDialog
import app.ui2.SearchScreen
import app.ui2.SupportSections
import app.ui3.toThrowable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import de.syletec.ladeapp.R
import de.syletec.ladeapp.apimodel.model.ChargeStationsClustersResponseDto
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState

/**
 * The map screen (NavRouteMap): the stations map of [MapViewModel] with the location permission
 * it needs, the search bar with the profile avatar and the quick filters, the QR code button, and
 * the selected station's sheet. Stands in for the earlier map screen of this
 * package and its content in app/ui/map, which were written against a map view model API that
 * does not exist.
 */
internal object MapScreens {

    private val locationPermissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @Composable
    fun MapScreen(
        navController: NavController,
        backStackEntry: NavBackStackEntry,
        mapViewModel: MapViewModel = hiltViewModel(),
        filterViewModel: FilterViewModel = hiltViewModel(),
    ) {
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
        val finePermission = permissionState.permissionState.permissions
            .first { it.permission == Manifest.permission.ACCESS_FINE_LOCATION }
        // The station sheet's actions: support and start charging navigate, share opens the share
        // sheet, favourites run in the view model.
        val context = LocalContext.current
        val shareLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        val onAction = remember(navController, mapViewModel, shareLauncher) {
            MapActionHandler(backStackEntry, navController, mapViewModel, context, shareLauncher)
        }
        val selection = mapViewModel.mapSelectionState.getCurrentValue()
        val detail by mapViewModel.supportOptions.collectAsStateWithLifecycle()
        val query by mapViewModel.searchQueryFlow.collectAsStateWithLifecycle()
        val quickFilter by filterViewModel.uiState.collectAsStateWithLifecycle()
        val isFilterActive by mapViewModel.filterVisible.collectAsStateWithLifecycle()
        // The search is open from a tap into the field until it is closed again.
        var searchOpen by remember { mutableStateOf(false) }
        // Back first closes the search, then clears the selected station.
        BackHandler(enabled = searchOpen) {
            searchOpen = false
            mapViewModel.setSearchQuery("")
        }
        Box(Modifier.fillMaxSize()) {
            app.map3.MapScreen(
                mapViewModel.cameraState,
                mapViewModel.mapSelectionState,
                PaddingValues(0.dp),
                finePermission,
                place,
                markerState,
                Modifier.fillMaxSize(),
            )
            SearchScreen(
                isSearchOpen = searchOpen,
                isSearchFocused = false,
                isFilterVisible = !searchOpen,
                isMapVisible = true,
                // No simple source of the user's name here: the avatar shows the person icon.
                fullName = null,
                onSearchActivated = { searchOpen = true },
                onSearchClosed = {
                    searchOpen = false
                    mapViewModel.setSearchQuery("")
                    mapViewModel.selectedPlace.value = null
                },
                onProfileClicked = LifecycleNavigationAction(backStackEntry, navController, 1),
                updateSearchQuery = mapViewModel::setSearchQuery,
                onSearch = mapViewModel::setSearchQuery,
                query = query,
                placeResult = place,
                quickFilter = quickFilter,
                isFilterActive = isFilterActive,
                mapSelectionState = mapViewModel.mapSelectionState,
                stationDetail = detail as? ScreenState<*> ?: Loading<Any>(null),
                onShowAllFiltersClicked = { navController.navigate(NavRouteFilterGraph) },
                onQuickFilterClicked = { index ->
                    when (index) {
                        0 -> filterViewModel.setQuickFilter(FastChargingFilter(!quickFilter.fastCharging))
                        1 -> filterViewModel.setQuickFilter(FreeSpotsOnlyFilter(!quickFilter.freeSpotsOnly))
                        2 -> filterViewModel.setQuickFilter(InNetworkOnlyFilter(!quickFilter.inNetworkOnly))
                    }
                },
                profileState = ChargeLevel.OK,
                modifier = Modifier.align(Alignment.TopCenter),
            )
            Column(
                Modifier.align(Alignment.CenterEnd).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                SmallFloatingActionButton(onClick = { navController.navigate(NavRouteScannerGraph) }) {
                    Icon(Icons.Filled.QrCodeScanner, null)
                }
            }
            if (selection is SelectedStation) {
                // Back closes the sheet before it leaves the map.
                BackHandler(enabled = !searchOpen) { mapViewModel.mapSelectionState.clearSelection() }
                StationSheet(
                    detail as? ScreenState<*>,
                    onAction,
                    onRetry = { mapViewModel.refreshAction?.invoke() },
                    Modifier.align(Alignment.BottomCenter),
                )
            }
        }
    }

    /**
     * The selected station's sheet: its head with the favourite toggle, start charging over the
     * support button, and share. Every action goes to [onAction].
     */
    @Composable
    fun StationSheet(detail: ScreenState<*>?, onAction: (MapAction) -> Unit, onRetry: () -> Unit, modifier: Modifier = Modifier) {
        Surface(modifier.fillMaxWidth(), shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp), shadowElevation = 8.dp) {
            val station = detail?.dataOrNull() as? StationDetailUI
            when {
                station != null -> StationSheetContent(station, onAction)
                detail is ErrorWithValue<*> -> ErrorContent(detail.error.toThrowable(), onRetry, ErrorViewType.CARD, Modifier.navigationBarsPadding())
                else -> Box(Modifier.padding(24.dp).navigationBarsPadding(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
        }
    }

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
            TextButton({ CallbackLambda(station, onAction, 2).invoke() }) {
                Icon(Icons.Filled.Share, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text(stringResource(R.string.station_share))
            }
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
                dismissLabel = stringResource(R.string.location_settings_dismiss),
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
