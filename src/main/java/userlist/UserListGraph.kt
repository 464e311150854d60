package userlist

import kotlinx.serialization.Serializable

/**
 * Graph of the user list.
 */
@Serializable
data object UserListGraph
