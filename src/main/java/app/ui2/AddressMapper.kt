package app.ui2

import de.syletec.ladeapp.apimodel.model.AddressDto
import app.charging4.Address
import app.charging4.Country

/**
 * Mapper for converting API address DTOs to domain entities
 */

/**
 * Convert AddressDto from API to Address domain entity
 */
fun AddressDto.toAddress(): Address {
    // Only country is converted, through Country.fromApiValue. Every other field is copied
    // unchanged.
    return Address(
        streetName = this.streetName,
        houseNumber = this.houseNumber,
        city = this.city,
        zipCode = this.zipCode,
        country = Country.fromApiValue(this.country)
    )
}
