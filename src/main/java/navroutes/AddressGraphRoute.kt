package navroutes

import kotlinx.serialization.Serializable

/** Graph of the invoice addresses of a user who is not logged in (list and form). */
@Serializable
data object AddressGraphRoute
