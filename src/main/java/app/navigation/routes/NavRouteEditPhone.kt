/*
 * A serializable navigation route that carries the customer id for the phone-edit screen.
 */
package app.navigation.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.profile.impl.NavRouteEditPhone")
data class NavRouteEditPhone(
    val customerId: String
)
