/*
 * Exposes Compose derived states over stations, favourites, the map selection and station detail,
 * so readers recompose when a source they read changes. The mutable inputs are handed out only as
 * read-only State. The selected station is looked up in the station list first and otherwise
 * rebuilt from the loaded detail.
 */
package app.map3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.charging4.ChargePointCounts
import app.charging4.ChargePointStatus
import app.charging4.Station
import app.charging4.Stations
import app.charging2.StationDetail
import app.dispatch.StateSupplier
import app.selection.MapSelectionState
import work.result.ScreenState
import app.selection.SelectedStation

class StationStates(
    stations: MutableState<ScreenState<Stations>>,
    favorites: MutableState<ScreenState<Stations>>,
    val mapSelectionState: MapSelectionState,
    selectedStationDetail: MutableState<ScreenState<StationDetail>>
) {

    val favorites: State<ScreenState<Stations>> = favorites
    val selectedStationDetail: State<ScreenState<StationDetail>> = selectedStationDetail

    init {
        derivedStateOf(StateSupplier(stations, 7))
    }

    val stationList = derivedStateOf(StateSupplier(stations, 8))
    val otherFavorites = derivedStateOf {
        val selection = mapSelectionState.getCurrentValue()
        val skipStationId = if (selection is SelectedStation) selection.stationId else null
        val result = stations.value.get()?.stations
            ?.filter { skipStationId == null || it.stationId.value != skipStationId }
            ?: emptyList()
        result
    }

    @Composable
    fun rememberStation(stationId: String): State<Station?> {
        // Keyed on stationId, so a new derived state is made only when the id changes. It searches
        // favourites, not the station list, and yields null until favourites load or when the id
        // is absent.
        return remember(stationId) {
            derivedStateOf {
                favorites.value.get()?.stations?.find { it.stationId.value == stationId }
            }
        }
    }

    val selectedStation = derivedStateOf {
        val stationSelection = mapSelectionState.getCurrentValue()
        when (stationSelection) {
            is SelectedStation -> {
                val stationList = stations.value.get()
                // If the id is not in the list, a Station is built from the detail. Live status
                // comes from the first charge point, or UNKNOWN when there are none. Counts are
                // the available count and the total, so 2 of 5 available gives 2 and 5.
                val station = stationList?.stations?.find { it.stationId.value == stationSelection.stationId }
                    ?: selectedStationDetail.value.get()
                        ?.let { detail ->
                            Station(
                                detail.stationId,
                                detail.coordinates,
                                detail.openingState,
                                detail.chargePoints.firstOrNull()?.liveStatus
                                    ?: ChargePointStatus.UNKNOWN,
                                detail.roaming,
                                detail.hasReducedPrice,
                                ChargePointCounts(
                                    detail.chargePoints.count { chargePoint ->
                                        chargePoint.isAvailable
                                    },
                                    detail.chargePoints.size,
                                ),
                            )
                        }
                // Coordinates carried by the selection take precedence over the station's. With
                // neither, the whole derived value is null instead of a selection without a
                // position.
                val coordinates = stationSelection.coordinates
                    ?: station?.coordinates
                    ?: return@derivedStateOf null
                StationSelection(
                    stationSelection.stationId,
                    coordinates,
                    station,
                )
            }

            else -> null
        }
    }
}
