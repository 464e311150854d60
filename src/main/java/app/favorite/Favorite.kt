/*
 * Value type holding a station's id, coordinates, roaming flag, address text and operator name,
 * compared by all five fields.
 */
package app.favorite

import app.charging4.Coordinates
import app.charging4.StationId

data class Favorite(
    val stationId: StationId,
    val coordinates: Coordinates,
    val isRoaming: Boolean,
    val addressInfo: String,
    val operatorName: String
){
    /**
     * Two fixed samples that differ only in id and address.
     */
    companion object {
        val preview = Favorite(StationId("1"), Coordinates.DEFAULT, true, "Musterstraße 1", "Operator")
        val secondPreview = Favorite(StationId("2"), Coordinates.DEFAULT, true, "Musterstraße 2", "Operator")
    }
}
