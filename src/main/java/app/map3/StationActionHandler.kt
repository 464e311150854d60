package app.map3

import androidx.compose.runtime.State
import app.charging4.Coordinates
import app.charging4.StationPreview
import app.charging4.distanceBetween
import app.selection.MapSelectionState
import app.selection.SelectedStation

/**
 * The map's state as its station lists read it: which station is selected (its row is marked),
 * where the user is (each row's distance, the order of the lists).
 */
class StationActionHandler(
    val selection: MapSelectionState,
    val userLocation: State<Coordinates?>,
) {
    /** The state the lists derive from; a new location gives new derived lists. */
    val state: State<Coordinates?> get() = userLocation

    /** Whether [stationId] is the station selected on the map. */
    fun isStationSelected(stationId: String): Boolean =
        (selection.getCurrentValue() as? SelectedStation)?.stationId == stationId

    /** Metres from the user's location to [coordinates]; null while the location is unknown. */
    fun distanceTo(coordinates: Coordinates): Float? {
        val location = userLocation.value ?: return null
        return (distanceBetween(location, coordinates).kilometers * 1000).toFloat()
    }

    /** The stations of [overview], nearest first while the user's location is known. */
    fun stationsFor(overview: List<StationPreview>?): List<StationPreview> {
        val stations = overview.orEmpty()
        val location = userLocation.value ?: return stations
        return stations.sortedBy { distanceBetween(location, it.coordinates).kilometers }
    }
}
