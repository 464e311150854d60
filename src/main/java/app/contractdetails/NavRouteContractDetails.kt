/*
 * Navigation route carrying the contract id, and SerialName pins its serialized name regardless of
 * package.
 */
package app.contractdetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.profile.impl.contracts.details.NavRouteContractDetails")
data class NavRouteContractDetails(
    val contractId: String,
)
