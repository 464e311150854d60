package login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Graph of the login.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.login.NavRouteLoginGraph")
data object NavRouteLoginGraph
