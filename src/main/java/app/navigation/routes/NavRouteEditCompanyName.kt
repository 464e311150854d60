/*
 * Serializable route holding one required customerId, serialized under the fixed name in
 * SerialName.
 */
package app.navigation.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.profile.impl.NavRouteEditCompanyName")
data class NavRouteEditCompanyName(val customerId: String)
