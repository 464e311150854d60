/*
 * Serializable navigation route carrying one redirectAction string, encoded under a fixed
 * SerialName that does not follow this package.
 */
package createcontract.addcontract.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.createcontract.impl.addcontract.NavRouteAddContractConfirmation")
data class NavRouteAddContractConfirmation(val redirectAction: String) {
  companion object
}
