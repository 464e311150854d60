/*
 * Maps a stored favourite-station row to the app's Favorite. The id string becomes a StationId,
 * and both coordinates are rounded to six decimals.
 */
package app.favorite

import app.charging4.Coordinates
import app.charging4.StationId
import java.math.RoundingMode

/** Row of database_favorites.favorite: a station the user marked as favourite. */
data class FavoriteEntity(
    val stationId: String,
    val coordinates: AddressInfoEntity,
    val isRoaming: Boolean,
    val addressInfo: String,
    val operatorName: String,
) {
    /**
     * Same string as stationId, under the name id.
     */
    val id: String get() = stationId

    /**
     * Each coordinate is rounded half up at scale 6, so 52.1234565 becomes 52.123457.
     */
    fun toFavorite(): Favorite = Favorite(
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
