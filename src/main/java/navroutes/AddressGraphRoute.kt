package navroutes

import kotlinx.serialization.Serializable

/**
 * Graph of the invoice addresses of a user who is not logged in (list and form); whether the user
 * buys as a company decides which fields the form asks for.
 */
@Serializable
data class AddressGraphRoute(val isCompanyUser: Boolean)
