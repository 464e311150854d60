/*
 * Serializable route holding a required chargingCardId; SerialName fixes its serialized type name
 * regardless of package.
 */
package app.navigation.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.profile.impl.NavRouteChargingCardDetails")
data class NavRouteChargingCardDetails(val chargingCardId: String)
