/*
 * Action to remove a station from favourites, labelled by the id's raw value.
 */
package app.map3

import app.charging4.StationId

data class ToggleFavoriteOffAction(val stationId: StationId) : HasLabel {
    override fun getLabel(): String = stationId.value

    override fun toString(): String = "ToggleFavoriteOff(stationId=$stationId)"
}
