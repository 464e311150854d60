/*
 * Serializable route to the map screen, optionally naming a station to open. Equality follows
 * stationId alone, and a null id hashes to 0.
 */
package app.map3

import kotlinx.serialization.Serializable

@Serializable
internal class NavRouteMap(val stationId: String?) {
    constructor() : this(null)

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is NavRouteMap) return false

        if(stationId != other.stationId) return false

        return true
    }

    override fun hashCode(): Int = stationId?.run {
        hashCode()
    } ?: 0

    override fun toString(): String = "NavRouteMap(stationId=$stationId)"
}
