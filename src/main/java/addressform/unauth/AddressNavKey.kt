package addressform.unauth

import kotlinx.serialization.Serializable

/**
 * Route of the invoice-address form of a user who is not logged in: [addressIdRaw] is the id of
 * the address to edit, null to add a new one. Encoded by [AddressFormUnauthSerializer]
 * (NavRouteAddressFormUnauth).
 */
@Serializable(with = AddressFormUnauthSerializer::class)
data class AddressNavKey(val addressIdRaw: String?) {
    /** Used by the serializer; [seenFields] has bit 0 set when the id was read. */
    constructor(seenFields: Int, addressIdRaw: String?) : this(addressIdRaw)

    /** The id as the form's view model reads it. */
    val addressId: String? get() = addressIdRaw
}
