/*
 * Draws the Google Map for the map screen with the markers on top. The colour scheme follows the
 * app theme's dark flag, and the my-location layer tracks the location permission status. The
 * compass, indoor level picker, map toolbar, location button, tilt gestures and zoom controls are
 * all turned off. Map clicks go to a handler bound to the selection state. The markers get the
 * marker state, resolved place, camera state and selection state.
 */
package app.map3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.mapclick.ClickLambda
import app.mapmarkers.MapMarkers
import app.mapoptions.OptionsLambda
import app.selection.MapSelectionState
import app.theme.LocalAppColors as LocalAppTheme
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.ComposeMapColorScheme
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import places.PlaceResult
import app.theme.isDark

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MapScreen(
    cameraPositionState: CameraPositionState,
    mapSelectionState: MapSelectionState,
    contentPadding: PaddingValues,
    locationPermissionState: PermissionState,
    placeResult: PlaceResult?,
    markerState: MapMarkerState,
    modifier: Modifier
) {
    val mapColorScheme =
        if (LocalAppTheme.current.isDark) ComposeMapColorScheme.DARK else ComposeMapColorScheme.LIGHT
    // The my-location layer is shown only while the location permission is granted
    val properties = MapProperties(
        isMyLocationEnabled = locationPermissionState.status is PermissionStatus.Granted
    )
    val uiSettings = MapUiSettings(
        compassEnabled = false,
        indoorLevelPickerEnabled = false,
        mapToolbarEnabled = false,
        myLocationButtonEnabled = false,
        tiltGesturesEnabled = false,
        zoomControlsEnabled = false
    )
    // Remembered without keys, so one factory is kept for as long as this composition lives.
    val optionsFactory = remember { OptionsLambda(4) }
    // Keyed on mapSelectionState, so a new handler is built only when a different selection state
    // object is passed in.
    val onMapClick = remember(mapSelectionState) { ClickLambda(mapSelectionState, 1) }
    GoogleMap(
        modifier = modifier,
        cameraPositionState = cameraPositionState,
        googleMapOptionsFactory = optionsFactory,
        properties = properties,
        uiSettings = uiSettings,
        onMapClick = onMapClick,
        contentPadding = contentPadding,
        mapColorScheme = mapColorScheme
    ) {
        MapMarkers(markerState, placeResult, cameraPositionState, mapSelectionState)
    }
}
