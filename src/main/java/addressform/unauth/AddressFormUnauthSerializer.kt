/*
 * Serializes AddressNavKey as a structure with one element, the nullable string addressIdRaw, so
 * the key can be written into and read back from a navigation route. The file-level Suppress and
 * OptIn allow it to use the internal GeneratedSerializer and PluginGeneratedSerialDescriptor
 * types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package addressform.unauth

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AddressFormUnauthSerializer : GeneratedSerializer<AddressNavKey> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "de.syletec.ladeapp.screens.addresses.impl.unauth.NavRouteAddressFormUnauth",
            generatedSerializer = this,
            elementsCount = 1,
        ).apply {
            // false marks the element as not optional.
            addElement("addressIdRaw", false)
        }

    override fun deserialize(decoder: Decoder): AddressNavKey {
        var addressId: String? = null
        // Records which elements were read: 1 once element 0 has been decoded, otherwise 0. It is
        // passed to AddressNavKey together with the value.
        var seenFields = 0

        val composite = decoder.beginStructure(descriptor)
        var decoding = true
        while (decoding) {
            // A result of -1 means the decoder has no more elements; any index other than 0 is
            // rejected.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    addressId = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                    seenFields = 1
                }
                -1 -> decoding = false
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure has to match beginStructure before the key is built.
        composite.endStructure(descriptor)

        return AddressNavKey(seenFields, addressId)
    }

    override fun serialize(
        encoder: Encoder,
        value: AddressNavKey,
    ) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.addressIdRaw)
        composite.endStructure(descriptor)
    }

    /**
     * Lists the element serializers in descriptor order; index 0 is a nullable String.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
        )
}
