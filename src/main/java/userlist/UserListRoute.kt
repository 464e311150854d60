package userlist

import kotlinx.serialization.Serializable

/**
 * Screen: user list.
 */
@Serializable
data object UserListRoute
