package app.charging5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Screen: details of a charge process.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.minodor.impl.NavRouteMinoDorDetails")
data object MinoDorDetailsRoute
