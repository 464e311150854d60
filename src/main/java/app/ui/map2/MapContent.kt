package app.ui.map2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.charging4.Station
import app.location2.LocationGranted
import app.location2.LocationPermissionState
import app.map3.StationStates
import app.mapclick.ClickLambda
import app.mapoptions.OptionsLambda
import app.selection.MapSelectionState
import app.theme.LocalAppColors
import app.theme.isDark
import app.ui.components.bridge
import app.ui.mapping.toLatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.ComposeMapColorScheme
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import app.mapmarkers.PlaceMarker
import com.google.maps.android.compose.rememberUpdatedMarkerState
import places.PlaceResult

/**
 * Compiled-form entry of the stations map for the Java restart lambdas: arguments in the order the
 * compiled callers pass them, then composer and changed flags.
 */
object MapContent {

    @JvmStatic
    fun MapScreen(
        cameraPositionState: CameraPositionState,
        mapSelectionState: MapSelectionState,
        contentPadding: PaddingValues,
        locationPermissionState: LocationPermissionState,
        placeResult: PlaceResult?,
        stationStates: StationStates,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        bridge(composer) {
            StationsMap(
                cameraPositionState, mapSelectionState, contentPadding, locationPermissionState, placeResult, stationStates,
                modifier ?: Modifier,
            )
        }
    }
}

/**
 * The map of the loaded stations of [stationStates]: one marker per station (a tap selects it) and,
 * while a place is picked, the place at the centre of its bounds. The my-location layer shows once
 * location is granted.
 */
@Composable
fun StationsMap(
    cameraPositionState: CameraPositionState,
    mapSelectionState: MapSelectionState,
    contentPadding: PaddingValues,
    locationPermissionState: LocationPermissionState,
    placeResult: PlaceResult?,
    stationStates: StationStates,
    modifier: Modifier,
) {
    val mapColorScheme = if (LocalAppColors.current.isDark) ComposeMapColorScheme.DARK else ComposeMapColorScheme.LIGHT
    val properties = MapProperties(isMyLocationEnabled = locationPermissionState.resolveState() == LocationGranted)
    val uiSettings = MapUiSettings(
        compassEnabled = false,
        indoorLevelPickerEnabled = false,
        mapToolbarEnabled = false,
        myLocationButtonEnabled = false,
        tiltGesturesEnabled = false,
        zoomControlsEnabled = false,
    )
    val optionsFactory = remember { OptionsLambda(4) }
    val onMapClick = remember(mapSelectionState) { ClickLambda(mapSelectionState, 1) }
    GoogleMap(
        modifier = modifier,
        cameraPositionState = cameraPositionState,
        googleMapOptionsFactory = optionsFactory,
        properties = properties,
        uiSettings = uiSettings,
        onMapClick = onMapClick,
        contentPadding = contentPadding,
        mapColorScheme = mapColorScheme,
    ) {
        @Suppress("UNCHECKED_CAST")
        val stations = stationStates.stationList.value as List<Station>
        stations.forEach { station ->
            key(station.stationId.value) {
                Marker(
                    state = rememberUpdatedMarkerState(station.coordinates.toLatLng()),
                    onClick = {
                        mapSelectionState.select(station.stationId.value, station.coordinates)
                        false
                    },
                )
            }
        }
        PlaceMarker(placeResult)
    }
}
