package app.map3

import app.charging2.StationDetail
import app.fenrelio.FilteredTariff
import kotlinx.collections.immutable.ImmutableList

/**
 * A station's details as the map sheet shows them: whether it is a favourite and the tariffs the
 * map filter selects.
 */
data class StationDetailUI(
    val stationDetail: StationDetail,
    val isFavorite: Boolean,
    val tariffs: ImmutableList<FilteredTariff>,
) {
    /** The station's details (same as [stationDetail]). */
    val station: StationDetail get() = stationDetail

    /** The station's details (same as [stationDetail]). */
    val properties: StationDetail get() = stationDetail
}
