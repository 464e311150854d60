package app.filter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Graph of the station filter.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.filter.NavRouteFilterGraph")
data object NavRouteFilterGraph
