/*
 * Serializable route holding one required contractId, serialized under the fixed name in
 * SerialName.
 */
package app.navigation.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.profile.impl.NavRouteContractTariffs")
data class NavRouteContractTariffs(val contractId: String)
