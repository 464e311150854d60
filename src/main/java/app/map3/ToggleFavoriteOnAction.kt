/*
 * Action to add a station to favourites; unlike the removal action it also carries coordinates, a
 * roaming flag, the address and the operator, while its label stays the id's raw value.
 */
package app.map3

import app.charging4.Coordinates
import app.charging4.StationId

data class ToggleFavoriteOnAction(
    val stationId: StationId,
    val coordinates: Coordinates,
    val isRoaming: Boolean,
    val addressInfo: String,
    val operatorName: String
    ) : HasLabel {
    override fun getLabel(): String = stationId.value

    override fun toString(): String =
        "ToggleFavoriteOn(stationId=$stationId, coordinates=$coordinates, isRoaming=$isRoaming, " +
            "addressInfo=$addressInfo, operatorName=$operatorName)"
}
