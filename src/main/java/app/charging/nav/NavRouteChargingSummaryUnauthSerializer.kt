/*
 * Converts the unauthorized charging summary route to and from three elements: required stationId
 * and chargePointId at indices 0 and 1, and an optional, nullable redirectAction at index 2.
 * Decoding loops over the reported indices, stores each value and sets bit 1, 2 or 4 in a mask.
 * The mask and the values then go to the route's mask constructor, which throws unless bits 1 and
 * 2 are both set and gives a null redirectAction when bit 4 is clear. Encoding writes all three
 * elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.charging.nav

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object NavRouteChargingSummaryUnauthSerializer : GeneratedSerializer<NavRouteChargingSummaryUnauth> {
    override val descriptor: SerialDescriptor by lazy {
        PluginGeneratedSerialDescriptor(
            "de.syletec.ladeapp.screens.charging.impl.NavRouteChargingSummaryUnauth",
            this,
            3
        ).apply {
            addElement("stationId", false)
            addElement("chargePointId", false)
            // true marks redirectAction as optional, so input without it decodes with bit 4 clear.
            addElement("redirectAction", true)
        }
    }

    /**
     * Index 2 uses the nullable wrapper because redirectAction may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer, StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): NavRouteChargingSummaryUnauth {
        var stationId: String? = null
        var chargePointId: String? = null
        var redirectAction: String? = null
        // Bit mask of the fields that were decoded
        var seenMask = 0
        decoder.beginStructure(descriptor).apply {
            loop@ while (true) {
                when (val index = decodeElementIndex(
                    descriptor
                )) {
                    -1 -> break@loop
                    0 -> {
                        stationId = decodeStringElement(
                            descriptor, 0
                        )
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        chargePointId = decodeStringElement(
                            descriptor, 1
                        )
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        redirectAction = decodeNullableSerializableElement(
                            descriptor, 2,
                            StringSerializer
                        )
                        seenMask = seenMask or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // For example, reading only stationId and chargePointId gives mask 3, so the route gets a
        // null redirectAction. Reading only stationId gives mask 1, and since 1 and 3 is 1,
        // construction throws.
        return NavRouteChargingSummaryUnauth(
            seenMask, stationId, chargePointId, redirectAction
        )
    }

    override fun serialize(encoder: Encoder, value: NavRouteChargingSummaryUnauth) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.stationId)
            encodeStringElement(descriptor, 1, value.chargePointId)
            // The nullable path runs on every call, so a null redirectAction is written as well.
            encodeNullableSerializableElement(
                descriptor, 2, StringSerializer, value.redirectAction
            )
            endStructure(descriptor)
        }
    }
}
