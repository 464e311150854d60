/*
 * Pairs a username with a password, compared by value as a data class.
 */
package user

data class UserCredentials(
    val username: String,
    val password: String,
)
