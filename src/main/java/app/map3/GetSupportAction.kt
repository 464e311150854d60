/*
 * Labels a support action for one station and operator with the station id's value. Equality and
 * hash use both fields, so actions for one station with different operators differ.
 */
package app.map3

import app.charging4.Operator
import app.charging4.StationId

class GetSupportAction(val stationId: StationId, val operator: Operator) : HasLabel {
    override fun getLabel(): String = stationId.value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetSupportAction) return false

        if (stationId != other.stationId) return false
        if (operator != other.operator) return false

        return true
    }

    override fun hashCode(): Int = stationId.hashCode() * 31 + operator.hashCode()

    override fun toString(): String = "GetSupport(stationId=$stationId, operator=$operator)"
}
