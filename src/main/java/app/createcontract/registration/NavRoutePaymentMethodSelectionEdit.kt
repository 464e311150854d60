/*
 * Serializable route with the same single pelraDorId field, kept distinct from the non-edit route
 * by its own SerialName.
 */
package app.createcontract.registration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.createcontract.impl.registration.NavRoutePaymentMethodSelectionEdit")
data class NavRoutePaymentMethodSelectionEdit(val pelraDorId: String)
