/*
 * Action value naming a station to share, labelled by the id's raw value.
 */
package app.map3

import app.charging4.StationId

internal data class ShareStationAction(val stationId: StationId) : HasLabel {
    override fun getLabel(): String = stationId.value

    override fun toString(): String = "Share(stationId=$stationId)"
}
