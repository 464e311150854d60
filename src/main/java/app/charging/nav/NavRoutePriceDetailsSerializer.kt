/*
 * Encodes and decodes the NavRoutePriceDetails route with kotlinx.serialization as three elements:
 * the required string chargePointIdRaw and the nullable strings chargingCardId and contractIdRaw.
 * serialize writes them in descriptor order. deserialize accepts them in any order, marks each
 * element it reads in a bit mask, and gives the mask and values to the class's constructor. Names,
 * indices and nullability must stay the same across the descriptor, both methods and
 * childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.charging.nav

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object NavRoutePriceDetailsSerializer : GeneratedSerializer<NavRoutePriceDetails> {
    /**
     * The serial name and element order fix the encoded form; changing either needs matching
     * changes in serialize, deserialize and childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.syletec.ladeapp.screens.charging.impl.NavRoutePriceDetails", this, 3).apply {
            addElement("chargePointIdRaw", false)
            addElement("chargingCardId", false)
            addElement("contractIdRaw", false)
        }

    override fun serialize(encoder: Encoder, value: NavRoutePriceDetails) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.chargePointIdRaw)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.chargingCardId)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.contractIdRaw)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): NavRoutePriceDetails {
        // Bits: 0B1 chargePointIdRaw, 0B10 chargingCardId, 0B100 contractIdRaw. A route that
        // carries only the charge point id decodes with mask 0B1, which is 1.
        var bitMask0: Int
        var chargePointIdRaw: String? = null
        var chargingCardId: String? = null
        var contractIdRaw: String? = null
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        bitMask0 = 0
        var loop = true
        while (loop) {
            // An index of -1 means the structure is done; any index other than 0, 1 or 2 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    chargePointIdRaw = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0B1
                }
                1 -> {
                    chargingCardId = input.decodeNullableSerializableElement(descriptor, 1, String.serializer())
                    bitMask0 = bitMask0 or 0B10
                }
                2 -> {
                    contractIdRaw = input.decodeNullableSerializableElement(descriptor, 2, String.serializer())
                    bitMask0 = bitMask0 or 0B100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return NavRoutePriceDetails(bitMask0, chargePointIdRaw, chargingCardId, contractIdRaw)
    }

    /**
     * Entries follow element indices 0..2, and their nullability matches the nullable encode and
     * decode calls above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable
    )
}
