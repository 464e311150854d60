package createcontract.addcontract.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit names keep the encoded route and its pelraDorId key stable across renames.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.createcontract.impl.addcontract.NavRouteAddContractPaymentMethodSelection")
public data class NavRouteAddContractPaymentMethodSelection(
  @SerialName(value = "pelraDorId")
  val pelraDorId: String,
) {
  public companion object

}
