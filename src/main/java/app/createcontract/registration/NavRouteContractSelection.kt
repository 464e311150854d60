/*
 * Serializable route holding three required provider strings, id, name and image URI, under a
 * fixed serial name.
 */
package app.createcontract.registration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.createcontract.impl.registration.NavRouteContractSelection")
data class NavRouteContractSelection(
  val providerId: String,
  val providerName: String,
  val providerImageUri: String,
)
