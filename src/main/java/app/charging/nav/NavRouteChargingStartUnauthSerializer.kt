/*
 * Converts the unauthorized charging start route to and from its encoded form; its only field is
 * the required string zallaRoId. Decoding reads element 0 into a nullable local and sets bit 1 of
 * the mask. The route's mask constructor then throws a missing field error if the bit is clear, so
 * an empty structure yields mask 0 and fails there. Encoding writes the field at index 0 on every
 * call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.charging.nav

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object NavRouteChargingStartUnauthSerializer : GeneratedSerializer<NavRouteChargingStartUnauth> {
    override val descriptor: SerialDescriptor by lazy {
        PluginGeneratedSerialDescriptor(
            "de.syletec.ladeapp.screens.charging.impl.NavRouteChargingStartUnauth",
            this,
            1
        ).apply {
            // false marks the element as not optional, which matches the constructor's check of
            // bit 1.
            addElement("zallaRoId", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): NavRouteChargingStartUnauth {
        var zallaRoId: String? = null
        // Bit mask of the fields that were decoded
        var seenMask = 0
        decoder.beginStructure(descriptor).apply {
            // Ends when decodeElementIndex returns -1, and an index outside the descriptor throws
            // UnknownFieldException.
            loop@ while (true) {
                when (val index = decodeElementIndex(
                    descriptor
                )) {
                    -1 -> break@loop
                    0 -> {
                        zallaRoId = decodeStringElement(
                            descriptor, 0
                        )
                        seenMask = seenMask or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // The mask, not a null check, tells the constructor whether zallaRoId was read.
        return NavRouteChargingStartUnauth(seenMask, zallaRoId)
    }

    override fun serialize(encoder: Encoder, value: NavRouteChargingStartUnauth) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.zallaRoId)
            endStructure(descriptor)
        }
    }
}
