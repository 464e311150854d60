/*
 * Serializable navigation route carrying one string id under a fixed serial name.
 */
package app.minodor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.minodor.NavRouteMinoDorGraph")
data class NavRouteMinoDorGraph(
  val zallaRoId: String
)
