package app.createcontract

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Graph of adding a contract as a logged-in user.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.createcontract.NavRouteAddContractGraph")
data object NavRouteAddContractGraph
