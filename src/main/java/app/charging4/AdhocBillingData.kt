/*
 * Holds billing contact data in which only last name, email and country are required and the other
 * fields are nullable.
 */
package app.charging4

data class AdhocBillingData(
    val lastName: String,
    val email: String,
    val country: Country,
    val firstName: String?,
    val company: String?,
    val street: String?,
    val addressAddition: String?,
    val zip: String?,
    val city: String?,
) {

    companion object {
        /**
         * Sets every field except city, so consumers meet both filled and null optional values.
         */
        val DEFAULT_DATA = AdhocBillingData(
            firstName = "Max",
            lastName = "Mustermann",
            email = "jane.doe@shop.example",
            street = "Musterstraße",
            addressAddition = "42",
            zip = "12345",
            city = null,
            country = Country.AT,
            company = "Musterfirma"
        )
    }
}
