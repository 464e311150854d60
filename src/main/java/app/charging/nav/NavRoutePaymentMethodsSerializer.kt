/*
 * Encodes and decodes the NavRoutePaymentMethods route with kotlinx.serialization as four
 * elements: two required strings, operatorIdRaw and stationIdRaw, and two nullable strings, amount
 * and currency. The file-level annotations allow the library's internal GeneratedSerializer API.
 * serialize writes the elements in descriptor order. deserialize accepts them in whatever order
 * the decoder yields, records each one it sees in a bit mask, and passes the mask with the values
 * to the class's constructor. Element names, indices and nullability must agree across the
 * descriptor, both methods and childSerializers.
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
internal object NavRoutePaymentMethodsSerializer : GeneratedSerializer<NavRoutePaymentMethods> {
    /**
     * The serial name and the element order define the encoded form. Any rename or reorder must be
     * made in serialize, deserialize and childSerializers together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.syletec.ladeapp.screens.charging.impl.NavRoutePaymentMethods", this, 4).apply {
            addElement("operatorIdRaw", false)
            addElement("stationIdRaw", false)
            addElement("amount", false)
            addElement("currency", false)
        }

    override fun serialize(encoder: Encoder, value: NavRoutePaymentMethods) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.operatorIdRaw)
        output.encodeStringElement(descriptor, 1, value.stationIdRaw)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.amount)
        output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.currency)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): NavRoutePaymentMethods {
        // Each decoded element sets its own bit: 0B1 operatorIdRaw, 0B10 stationIdRaw, 0B100
        // amount, 0B1000 currency. For example, decoding only the two ids gives 0B11, which is 3.
        var bitMask0: Int
        var operatorIdRaw: String? = null
        var stationIdRaw: String? = null
        var amount: String? = null
        var currency: String? = null
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        bitMask0 = 0
        var loop = true
        while (loop) {
            // decodeElementIndex returns -1 when no elements remain, and that ends the loop. Any
            // index outside 0..3 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    operatorIdRaw = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0B1
                }
                1 -> {
                    stationIdRaw = input.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0B10
                }
                2 -> {
                    amount = input.decodeNullableSerializableElement(descriptor, 2, String.serializer())
                    bitMask0 = bitMask0 or 0B100
                }
                3 -> {
                    currency = input.decodeNullableSerializableElement(descriptor, 3, String.serializer())
                    bitMask0 = bitMask0 or 0B1000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Elements that were never decoded reach the constructor as null, with their bit clear in
        // the mask.
        return NavRoutePaymentMethods(bitMask0, operatorIdRaw, stationIdRaw, amount, currency)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable
    )
}
