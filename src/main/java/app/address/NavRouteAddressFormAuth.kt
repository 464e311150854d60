/*
 * A serializable navigation route to the address form, carrying optional address and provider ids
 * and encoded under the fixed serial name shown.
 */
package app.address

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.addresses.impl.auth.NavRouteAddressFormAuth")
data class NavRouteAddressFormAuth(
    val addressId: String?,
    val providerId: String?
) {
    companion object
}
