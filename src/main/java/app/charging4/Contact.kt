/*
 * Holds an email and phone number; DEFAULT is built only on first access.
 */
package app.charging4

data class Contact(
    val email: String,
    val phoneNumber: String,
) {
    companion object {
        val DEFAULT by lazy {
            Contact(
                email = "email@voltway.example",
                phoneNumber = "123456789",
            )
        }
    }
}
