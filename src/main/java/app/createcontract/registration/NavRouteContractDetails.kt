package app.createcontract.registration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the route key independent of this package. pelraDorId always
 * travels as a required route argument.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.createcontract.impl.registration.NavRouteContractDetails")
data class NavRouteContractDetails(
  val pelraDorId: String,
)
