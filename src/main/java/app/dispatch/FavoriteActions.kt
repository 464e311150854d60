package app.dispatch

import app.charging4.Coordinates
import app.charging4.StationId
import app.map3.GetSupportAction
import app.map3.HasLabel
import app.map3.ShareStationAction
import app.map3.StationDetailUI
import app.map3.ToggleFavoriteOffAction
import app.map3.ToggleFavoriteOnAction

/**
 * Java entry for the favourite toggle of a station: the actions take a [StationId], a value class
 * whose constructors Java cannot call.
 */
object FavoriteActions {
    /** Removes the favourite when [isFavorite], else adds it with the station's data. */
    @JvmStatic
    fun toggle(
        isFavorite: Boolean,
        stationId: String,
        coordinates: Coordinates,
        isRoaming: Boolean,
        addressInfo: String,
        operatorName: String,
    ): HasLabel = if (isFavorite) {
        ToggleFavoriteOffAction(StationId(stationId))
    } else {
        ToggleFavoriteOnAction(StationId(stationId), coordinates, isRoaming, addressInfo, operatorName)
    }
}

/** Java entry for the support and share actions of a station's sheet (their StationId is a value class). */
object StationActions {
    /** Support for [station]: its operator's contacts. */
    @JvmStatic
    fun support(station: StationDetailUI): HasLabel = GetSupportAction(station.properties.stationId, station.properties.operator)

    /** Sharing [station]'s deep link. */
    @JvmStatic
    fun share(station: StationDetailUI): HasLabel = ShareStationAction(station.properties.stationId)
}
