/*
 * Serializable route carrying an optional station id, whose encoded type name is fixed by
 * SerialName.
 */
package app.navigation.map

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.map.NavRouteMapGraph")
data class NavRouteMapGraph(val stationId: String?)
