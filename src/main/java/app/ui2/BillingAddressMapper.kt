/*
 * Maps an API billing address onto the domain BillingAddress field by field; Country.fromApiValue
 * is only called when a country is present, so a null country stays null.
 */
package app.ui2

import de.syletec.ladeapp.apimodel.model.BillingAddressDto
import app.charging4.BillingAddress
import app.charging4.Country

/**
 * Convert BillingAddressDto from API to BillingAddress domain entity
 */
fun BillingAddressDto.toBillingAddress(): BillingAddress {
    return BillingAddress(
        firstName = this.firstName,
        lastName = this.lastName,
        streetName = this.streetName,
        houseNumber = this.houseNumber,
        city = this.city,
        zipCode = this.zipCode,
        companyName = this.companyName,
        country = this.country?.let { Country.fromApiValue(it) }
    )
}
