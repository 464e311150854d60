/*
 * Describes a customer to create: a type, an optional company name and a marketing consent flag.
 */
package app.charging4

import de.syletec.ladeapp.model.CustomerType

data class CreateCustomer(
    val type: CustomerType,
    val companyName: String?,
    val marketingConsent: Boolean,
) {
    // Hash and text form list marketingConsent before companyName
    override fun hashCode(): Int {
        // equals is still generated and compares all three properties, and this hash covers the
        // same three, so equal objects still hash alike.
        var result = type.hashCode()
        result = 31 * result + marketingConsent.hashCode()
        result = 31 * result + (companyName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CreateCustomer(type=$type, marketingConsent=$marketingConsent, companyName=$companyName)"
}
