/*
 * Converts the authorized charging start route to and from two required strings: the charge point
 * id at index 0 and the charge card id at index 1. Decoding loops over the indices the decoder
 * reports and records each field it reads as a bit, 1 for the point and 2 for the card. It then
 * passes the mask and both values to the route's constructor, so input that carries only the card
 * id leaves the mask at 2. Encoding writes both elements in index order between beginStructure and
 * endStructure.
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

object NavRouteChargingStartAuthSerializer : GeneratedSerializer<NavRouteChargingStartAuth> {
    override val descriptor: SerialDescriptor by lazy {
        PluginGeneratedSerialDescriptor(
            "de.syletec.ladeapp.screens.charging.impl.NavRouteChargingStartAuth",
            this,
            2
        ).apply {
            addElement("chargePointIdRaw", false)
            addElement("chargeCardId", false)
        }
    }

    /**
     * Entries follow element index order, with one string serializer per element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer
    )

    override fun deserialize(decoder: Decoder): NavRouteChargingStartAuth {
        var chargePointIdRaw: String? = null
        var chargeCardId: String? = null
        // Bit mask of the fields that were decoded
        var seenMask = 0
        decoder.beginStructure(descriptor).apply {
            loop@ while (true) {
                when (val index = decodeElementIndex(
                    descriptor
                )) {
                    -1 -> break@loop
                    0 -> {
                        chargePointIdRaw = decodeStringElement(
                            descriptor, 0
                        )
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        chargeCardId = decodeStringElement(
                            descriptor, 1
                        )
                        seenMask = seenMask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Called after the loop so the decoder can finish the structure before the route is
            // built.
            endStructure(descriptor)
        }
        // The mask sits between the two strings to match the parameter order of that constructor.
        return NavRouteChargingStartAuth(chargePointIdRaw, seenMask, chargeCardId)
    }

    override fun serialize(encoder: Encoder, value: NavRouteChargingStartAuth) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.chargePointIdRaw)
            encodeStringElement(descriptor, 1, value.chargeCardId)
            endStructure(descriptor)
        }
    }
}
