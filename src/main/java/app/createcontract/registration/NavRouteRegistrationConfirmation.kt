/*
 * Serializable navigation route carrying a redirect action; its fixed SerialName keeps the
 * serialized type name independent of this package.
 */
package app.createcontract.registration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.createcontract.impl.registration.NavRouteRegistrationConfirmation")
public data class NavRouteRegistrationConfirmation(
  val redirectAction: String,
)
