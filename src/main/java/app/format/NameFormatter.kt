/*
 * Joins first and last name with one space, first name first, for any locale.
 */
package app.format

object NameFormatter {
    fun formatFullName(firstName: String, lastName: String): String {
        return "$firstName $lastName"
    }
}
