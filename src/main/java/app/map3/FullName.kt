/*
 * Immutable first and last name with data-class equality, hashing and copy.
 */
package app.map3

data class FullName(
    val firstName: String,
    val lastName: String
)
