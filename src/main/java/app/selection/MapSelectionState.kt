package app.selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.charging4.Coordinates

/**
 * The map's current selection (nothing or one station), held as Compose state so the map, the
 * sheet and the station lists recompose when it changes. Starts with nothing selected.
 * Taken out of a merged adapter class (its kind 15).
 */
class MapSelectionState {
    private val selection: MutableState<MapSelection> = mutableStateOf(NoSelection.INSTANCE)

    fun getCurrentValue(): MapSelection = selection.value

    /** The current selection, as the camera helpers read it. */
    fun get(): MapSelection = selection.value

    fun setStationId(stationId: String, coordinates: Coordinates?) {
        selection.value = SelectedStation(stationId, coordinates)
    }

    /** Selects a station, e.g. a search result; same as [setStationId]. */
    fun select(stationId: String, coordinates: Coordinates?) = setStationId(stationId, coordinates)

    fun clearValue() {
        selection.value = NoSelection.INSTANCE
    }

    /** Drops the selection; same as [clearValue]. */
    fun clearSelection() = clearValue()
}
