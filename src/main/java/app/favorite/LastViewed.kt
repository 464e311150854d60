/*
 * Same five fields as Favorite, but its own type, so it never equals a Favorite with identical
 * values.
 */
package app.favorite

import app.charging4.Coordinates
import app.charging4.StationId

data class LastViewed(
    val stationId: StationId,
    val coordinates: Coordinates,
    val isRoaming: Boolean,
    val addressInfo: String,
    val operatorName: String
) {
    /**
     * Samples differ only in id and address.
     */
    companion object {
        val preview = LastViewed(StationId("1"), Coordinates.DEFAULT, true, "Musterstraße 1", "Operator")
        val secondPreview = LastViewed(StationId("2"), Coordinates.DEFAULT, true, "Musterstraße 2", "Operator")
    }
}
