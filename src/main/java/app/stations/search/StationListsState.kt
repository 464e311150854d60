package app.stations.search

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.charging4.StationPreview
import app.ui.DraggableSheetState
import app.ui.SheetPosition
import app.ui3.ErrorBase
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState
import work.result.Success

/** The station overview sheet reads the same holder under this name. */
typealias StationOverviewSheetState = StationListsState

/**
 * The station lists of the map's sheet: the stations near the user, whether they are loading,
 * the error of the last load, a way to load them again, the stations viewed last and the favourite
 * stations.
 */
class StationListsState(
    val nearbyStations: State<List<StationPreview>?>,
    val nearbyStationsError: State<ErrorBase?>,
    val nearbyStationsLoading: State<Boolean>,
    val refreshNearbyStations: () -> Unit,
    val recentStations: State<List<StationPreview>?>,
    val favoriteStations: State<List<StationPreview>?>,
) {
    /** The nearby stations as one state: loading, failed (with the last list) or loaded. */
    val state: State<ScreenState<List<StationPreview>>> = derivedStateOf {
        val stations = nearbyStations.value
        val error = nearbyStationsError.value
        when {
            nearbyStationsLoading.value -> Loading(stations)
            error != null -> ErrorWithValue(stations, error)
            else -> Success(stations.orEmpty())
        }
    }

    /** Loads the nearby stations again. */
    fun refresh() = refreshNearbyStations()
}

/** The sheet's position under the name the station sheet reads. */
val DraggableSheetState.currentValue: SheetPosition get() = content

/** The station's id as plain text. */
val StationPreview.id: String get() = stationId.value
