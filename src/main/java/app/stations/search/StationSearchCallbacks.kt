package app.stations.search

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.charging4.StationPreview
import app.selection.SelectedStation
import work.result.ScreenState

/**
 * What the map's search sheet does with the station results: [onStationSelected] gets the station
 * picked in the list (its id and coordinates), which the map then selects. [results] are the stations
 * the last search found (null before the first search).
 */
class StationSearchCallbacks(
    @JvmField val onStationSelected: (SelectedStation) -> Unit,
    @JvmField val results: State<ScreenState<List<StationPreview>>?> = mutableStateOf(null),
)
