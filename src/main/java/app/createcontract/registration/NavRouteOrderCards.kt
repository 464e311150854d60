/*
 * Serializable navigation route carrying pelraDorId, a nullable customerType and isEditMode. Its
 * SerialName, not the class path, names it when encoded.
 */
package app.createcontract.registration

import de.syletec.ladeapp.model.CustomerType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.createcontract.impl.registration.NavRouteOrderCards")
data class NavRouteOrderCards(
    val pelraDorId: String,
    val customerType: CustomerType?,
    val isEditMode: Boolean
)
