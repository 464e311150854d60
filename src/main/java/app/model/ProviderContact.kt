/*
 * Provider email and phone, embedded without prefix into the provider table.
 */
package app.model

data class ProviderContact(
    val email: String,
    val phoneNumber: String
)
