/*
 * Centers the map camera on the selected station's coordinates and keeps the current zoom, clamped
 * into a range.
 */
package app.map3

import com.google.maps.android.compose.CameraPositionState
import app.selection.MapSelectionState
import app.map3.MapCameraUpdates
import app.selection.SelectedStation
import com.google.android.gms.maps.CameraUpdate

class CenterOnStationLambda(
    private val mapState: MapSelectionState,
    private val cameraController: CameraPositionState
) {

    suspend operator fun invoke() {
        val selection = mapState.get()
        // Does nothing unless the selection is a SelectedStation with non-null coordinates.
        val coords = (selection as? SelectedStation)?.coordinates ?: return
        // Keep the zoom level between 14 and 20 when centering on the station
        val minZoom = cameraController.mapZoom().zoom.coerceIn(14f, 20f)
        val camUpdate: CameraUpdate = MapCameraUpdates.newLatLngZoom(coords.latLng(), minZoom)
        cameraController.safeAnimate(camUpdate)
    }
}
