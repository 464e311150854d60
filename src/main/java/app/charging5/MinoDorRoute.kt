package app.charging5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Screen: status of a charge process, the start of NavRouteMinoDorGraph.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.minodor.impl.NavRouteMinoDor")
data object MinoDorRoute
