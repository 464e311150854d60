/*
 * Holds one postal identity of a user: salutation, name, address, optional company, a
 * contract-usage flag and a version number.
 */
package app.charging4



/**
 * user address representation (can be multiple per auth user account)
 */
data class UserAddress(
    val id: String,

    val salutation: Salutation,
    val providerId: String,
    val firstName: String,

    val lastName: String,
    val address: Address,

    val usedByContract: Boolean,
    val version: Int,
    val company: CompanyInfo?,
    val electricityReseller: Boolean?
) {

    companion object {
        /**
         * Fills every field with fixed values, including non-null company and electricityReseller.
         */
        val SAMPLE = UserAddress(
            id = "1",
            salutation = Salutation.MR,
            providerId = "1",
            firstName = "Max",
            lastName = "Mustermann",
            address = Address.DEFAULT,
            usedByContract = true,
            version = 1,
            company = CompanyInfo.DEFAULT,
            electricityReseller = true
        )
    }
}
