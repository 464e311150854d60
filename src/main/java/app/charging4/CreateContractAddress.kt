/*
 * Carries a contract holder's salutation, name and address, with optional company and reseller
 * fields.
 */
package app.charging4

data class CreateContractAddress(
    val salutation: Salutation,
    val firstName: String,
    val lastName: String,
    val address: Address,
    val company: CompanyInfo?,
    val electricityReseller: Boolean?,
)
