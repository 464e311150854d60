package address

import app.charging4.Address
import app.charging4.Provider
import java.util.UUID

/**
 * One row of an address list (account addresses and the local invoice addresses): whose address
 * it is and where. [isDefault] marks the address the user picked as default (compiled list rows
 * read it as a field); [provider] is the provider an account address belongs to, null for the
 * local invoice addresses.
 */
data class AddressUi(
    val id: UUID,
    val firstName: String,
    val lastName: String,
    val address: Address,
    @JvmField val isDefault: Boolean = false,
    val provider: Provider? = null,
) {
    /** First and last name, as the list shows them. */
    val name: String get() = "$firstName $lastName"

    /** Street with house number, then postal code and city, in one line. */
    val fullAddress: String
        get() = listOf(
            "${address.streetName} ${address.houseNumber}".trim(),
            "${address.zipCode} ${address.city}".trim(),
        ).filter { it.isNotEmpty() }.joinToString(", ")
}
