/*
 * Serializable route whose chargingCardId may be omitted and then defaults to null; SerialName
 * fixes its serialized name.
 */
package app.navigation.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.profile.impl.NavRouteChargingCards")
data class NavRouteChargingCards(
    val chargingCardId: String? = null,
)
