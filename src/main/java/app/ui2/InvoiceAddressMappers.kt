package app.ui2

import app.charging4.Address
import app.invoice.AddressEmbedded
import app.invoice.InvoiceAddressEntity
import app.invoice3.InvoiceAddress

/** The invoice address as the invoice_address table stores it. */
internal fun InvoiceAddress.toDtoModel(): InvoiceAddressEntity = InvoiceAddressEntity(
    id = id,
    firstName = firstName,
    lastName = lastName,
    isCompanyUser = isCompanyUser,
    companyName = companyName,
    email = email,
    taxId = taxId,
    address = AddressEmbedded(address.streetName, address.houseNumber, address.city, address.zipCode, address.country),
    isDefault = isDefault,
)

/**
 * A stored invoice address as the app shows it. The lookup by id (InvoiceAddressQuery) throws when
 * no row matches, so [entity] is never null here.
 */
internal fun toStoredModel(entity: InvoiceAddressEntity?): InvoiceAddress = requireNotNull(entity).let {
    InvoiceAddress(
        id = it.id,
        firstName = it.firstName,
        lastName = it.lastName,
        isCompanyUser = it.isCompanyUser,
        companyName = it.companyName,
        taxId = it.taxId,
        email = it.email,
        address = Address(it.address.streetName, it.address.houseNumber, it.address.city, it.address.zipCode, it.address.country),
        isDefault = it.isDefault,
    )
}
