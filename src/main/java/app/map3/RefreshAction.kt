/*
 * Labels a refresh request for one station with the station id's value. Two requests are equal
 * exactly when their station ids are equal.
 */
package app.map3

import app.charging4.StationId

internal class RefreshAction(val stationId: StationId) : HasLabel {
    override fun getLabel(): String = stationId.value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefreshAction) return false

        if (stationId != other.stationId) return false

        return true
    }

    override fun hashCode(): Int = stationId.hashCode()

    override fun toString(): String = "Refresh(stationId=$stationId)"
}
