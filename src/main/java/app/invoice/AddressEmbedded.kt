package app.invoice

import app.charging4.Country

/**
 * Data class: addresses with identical fields are equal and share hashCode.
 */
data class AddressEmbedded(
    val streetName: String,
    val houseNumber: String,
    val city: String,
    val zipCode: String,
    val country: Country
)

/** The street name; the DAO adapters bind it under this name. */
val AddressEmbedded.street: String get() = streetName
