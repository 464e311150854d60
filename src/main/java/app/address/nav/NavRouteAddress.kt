package app.address.nav

import kotlinx.serialization.Serializable

/**
 * Graph of the addresses of a logged-in user.
 */
@Serializable
data object NavRouteAddress
