/*
 * Models a saved invoice address with personal, company, tax, email and postal data plus a default
 * flag, and supplies two preview samples.
 */
package app.invoice3

import app.charging4.Address
import invoicecomponents.previewAddress
import java.util.UUID

data class InvoiceAddress(
    val id: UUID,
    val firstName: String,
    val lastName: String,
    val isCompanyUser: Boolean,
    val companyName: String?,
    val taxId: String?,
    val email: String,
    val address: Address,
    val isDefault: Boolean
) {

    internal companion object {
        // Sample entries, one marked as default and one not
        val preview = InvoiceAddress(
            UUID.randomUUID(),
            "Max",
            "Mustermann",
            false,
            null,
            null,
            "test.user@mail.example",
            previewAddress(),
            true
        )

        /**
         * Equal to preview except for isDefault and the id, since each sample draws its own random
         * UUID once when the companion initializes.
         */
        val previewNotDefault = InvoiceAddress(
            UUID.randomUUID(),
            "Max",
            "Mustermann",
            false,
            null,
            null,
            "test.user@mail.example",
            previewAddress(),
            false
        )
    }
}
