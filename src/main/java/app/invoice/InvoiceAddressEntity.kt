/*
 * Invoice address record: identity, contact, company and tax fields, embedded postal address,
 * default flag.
 */
package app.invoice

import java.util.UUID

data class InvoiceAddressEntity(
    val id: UUID,
    val firstName: String,
    val lastName: String,
    val isCompanyUser: Boolean,
    val companyName: String?,
    val email: String,
    val taxId: String?,
    val address: AddressEmbedded,
    val isDefault: Boolean,
)
