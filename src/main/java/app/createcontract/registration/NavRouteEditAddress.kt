/*
 * Serializable route whose one required argument, an AddressType, is stored under a fixed serial
 * name.
 */
package app.createcontract.registration

import de.syletec.ladeapp.model.AddressType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.createcontract.impl.registration.NavRouteEditAddress")
data class NavRouteEditAddress(val addressType: AddressType)
