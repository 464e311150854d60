/*
 * Immutable billing address whose equals and hashCode cover all eight fields, with one fixed
 * sample instance in the companion. companyName and country are the only optional fields.
 */
package app.charging4

class BillingAddress(
    val firstName: String,
    val lastName: String,
    val streetName: String,
    val houseNumber: String,
    val city: String,
    val zipCode: String,
    val companyName: String?,
    val country: Country?
) {

    companion object {
        /**
         * Built once when the companion is first accessed and then shared by every user,
         * TransactionDetails.SAMPLE among them.
         */
        val EXAMPLE = BillingAddress(
            firstName = "Max",
            lastName = "Mustermann",
            streetName = "Musterstraße",
            houseNumber = "1",
            city = "Musterstadt",
            zipCode = "12345",
            companyName = "Musterfirma",
            country = Country.AT
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillingAddress) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (streetName != other.streetName) return false
        if (houseNumber != other.houseNumber) return false
        if (city != other.city) return false
        if (zipCode != other.zipCode) return false
        // Nullable fields compare with Kotlin's null-safe ==, so two addresses that both lack a
        // company name are equal on that field.
        if (companyName != other.companyName) return false
        if (country != other.country) return false

        return true
    }

    /**
     * Folds each field as result = 31 * result + hash, and a null optional contributes 0. For
     * example, if every hash is 0 except country's value h, the result is h, because country is
     * folded last.
     */
    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + streetName.hashCode()
        result = 31 * result + houseNumber.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + zipCode.hashCode()
        result = 31 * result + (companyName?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, personal data included, and shows a null company name or country as
     * "null".
     */
    override fun toString(): String {
        return "BillingAddress(" +
                "firstName=$firstName, " +
                "lastName=$lastName, " +
                "streetName=$streetName, " +
                "houseNumber=$houseNumber, " +
                "city=$city, " +
                "zipCode=$zipCode, " +
                "companyName=$companyName, " +
                "country=$country" +
                ")"
    }

}
