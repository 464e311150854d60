/*
 * Focuses the map on a station: clears the search query, shows the sheet, passes the station to
 * the debouncer, then animates the camera to it.
 */
package app.map3

import app.map3.MapCameraUpdates
import app.selection.SelectedStation
import app.ui.DraggableSheetState

internal class StationCameraAnimator(
    private val mapView: MapViewModel,
    private val stationSource: DraggableSheetState,
    private val selectedStation: SelectedStation
) {

    suspend fun animate() {
        mapView.setSearchQuery("")
        stationSource.show()

        val (stationId, coords) = selectedStation

        mapView.debouncer.setStationId(stationId, coords)

        // When coordinates are null, only the camera move is skipped.
        coords ?: return

        val camUpdate = MapCameraUpdates.newCameraPosition(coords.latLng())
        mapView.cameraState.safeAnimate(camUpdate)
    }
}
