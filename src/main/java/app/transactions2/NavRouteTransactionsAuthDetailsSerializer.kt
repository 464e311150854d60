/*
 * Encodes and decodes the transaction details route as a structure with one required string
 * element, transactionId at index 0. serialize writes that single element. deserialize reads
 * element indices until the decoder reports the end, records the elements it saw in a bit mask,
 * and fails when the id never arrived. childSerializers gives StringSerializer for the same
 * element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.transactions2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Encoder as i
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.encoding.Decoder

internal object NavRouteTransactionsAuthDetailsSerializer : GeneratedSerializer<NavRouteTransactionsAuthDetails> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.syletec.ladeapp.screens.transactions.impl.auth.transactions.NavRouteTransactionsAuthDetails", this, 1).apply {
            addElement("transactionId", false)
        }

    override fun serialize(
        encoder: i,
        value: NavRouteTransactionsAuthDetails,
    ) {
        encoder.beginStructure(descriptor).apply { encodeStringElement(descriptor, 0, value.transactionId) }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): NavRouteTransactionsAuthDetails {
        val composite = decoder.beginStructure(descriptor)
        var transactionId: String? = null
        var seen = 0
        var complete = false
        while (!complete) {
            // An index of -1 ends the loop, and any index other than 0 or -1 throws
            // UnknownFieldException, so input with an extra element is rejected.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> complete = true
                0 -> {
                    transactionId = composite.decodeStringElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // transactionId is a required element
        if ((seen and 1) != 1) {
            // Example: input with no elements leaves seen at 0, and 0 and 1 is 0, so this throws
            // before the !! below is reached.
            throwMissingFieldException(seen, 1, descriptor)
        }
        return NavRouteTransactionsAuthDetails(transactionId = transactionId!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
    )
}
