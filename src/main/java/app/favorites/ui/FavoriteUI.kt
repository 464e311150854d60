/*
 * Immutable UI model of one favorite station that joins stored fields with details loaded
 * separately. infos carries a loading state whose loaded value is an Optional, so an empty
 * Optional means loading finished without details. Being a data class, two instances are equal
 * when every field matches. The companion holds two sample instances that differ in id and
 * details.
 */
package app.favorites.ui

import app.charging4.Coordinates
import app.charging4.StationId
import work.result.Success as Loaded
import work.result.ScreenState as LoadingState
import app.favorites.ui.StationInfos as StationInfo
import java.util.Optional

data class FavoriteUI(
    val stationId: StationId,
    val coordinates: Coordinates,
    val roaming: Boolean,
    val addressInfo: String,
    val operatorName: String,
    val infos: LoadingState<Optional<StationInfo>>
) {
    companion object {
        private val sampleStation = FavoriteUI(
            stationId = StationId("id1"),
            coordinates = Coordinates.ZERO,
            roaming = true,
            addressInfo = "Musterstra\u00dfe 1",
            operatorName = "Operator",
            infos = Loaded(Optional.of(StationInfo.sample))
        )
        private val sampleStationOther = FavoriteUI(
            stationId = StationId("id2"),
            coordinates = Coordinates.ZERO,
            roaming = true,
            addressInfo = "Musterstra\u00dfe 1",
            operatorName = "Operator",
            infos = Loaded(Optional.of(StationInfo.sampleOther))
        )
    }
}
