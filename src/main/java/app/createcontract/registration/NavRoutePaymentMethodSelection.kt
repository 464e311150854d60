/*
 * Serializable route holding only pelraDorId. Its SerialName string, not the Kotlin class path,
 * identifies it when encoded.
 */
package app.createcontract.registration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.createcontract.impl.registration.NavRoutePaymentMethodSelection")
data class NavRoutePaymentMethodSelection(val pelraDorId: String)
