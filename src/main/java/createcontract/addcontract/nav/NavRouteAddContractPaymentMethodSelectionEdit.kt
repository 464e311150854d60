/*
 * Route with the same shape as NavRouteAddContractPaymentMethodSelection, one pelraDorId string;
 * only its explicit SerialName differs, so the two encode as distinct routes.
 */
package createcontract.addcontract.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.createcontract.impl.addcontract.NavRouteAddContractPaymentMethodSelectionEdit")
public data class NavRouteAddContractPaymentMethodSelectionEdit(
  @SerialName(value = "pelraDorId")
  val pelraDorId: String,
) {
  public companion object

}
