/*
 * Serializable route whose only argument is isEditMode. Its SerialName gives the encoded type
 * name.
 */
package app.createcontract.registration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.createcontract.impl.registration.NavRoutePersonalData")
data class NavRoutePersonalData(val isEditMode: Boolean)
