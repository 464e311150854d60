/*
 * Maps a stored last-viewed row to the app's LastViewed. Both coordinates are rounded half up to
 * six decimals, and the id string is wrapped in a StationId.
 */
package app.favorite

import app.charging4.Coordinates
import app.charging4.StationId
import java.math.RoundingMode

/** Row of database_favorites.last_viewed: a station the user opened, with when (epoch millis). */
data class LastViewedEntity(
    val stationId: String,
    val coordinates: AddressInfoEntity,
    val isRoaming: Boolean,
    val addressInfo: String,
    val operatorName: String,
    val timestamp: Long,
) {
    /**
     * The timestamp is not passed on, so LastViewed gets the same five values as a Favorite.
     */
    fun toLastViewed(): LastViewed = LastViewed(
        StationId(stationId),
        Coordinates(
            coordinates.latitude.setScale(6, RoundingMode.HALF_UP),
            coordinates.longitude.setScale(6, RoundingMode.HALF_UP),
        ),
        isRoaming,
        addressInfo,
        operatorName,
    )
}
