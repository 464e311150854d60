/*
 * An EventItem for a user whose id is required; the name fields and email may be null.
 */
package user

public data class User(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
): EventItem
