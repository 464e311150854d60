package addressform.unauth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Route of the invoice-address list of a user who is not logged in. */
@Serializable
@SerialName("de.syletec.ladeapp.screens.addresses.impl.unauth.NavRouteAddressListUnauth")
data object NavRouteAddressListUnauth
