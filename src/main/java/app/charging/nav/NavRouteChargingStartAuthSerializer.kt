package app.charging.nav

import app.persistence.ValueInfo
import app.serialization.ObjectSerializer
import app.serialization.UnknownFieldException
import app.serialization.encoding.Decoder
import app.serialization.encoding.Encoder
import serial.primitives.KSerializerBase
import serial.primitives.PluginGeneratedSerialDescriptor
import serial.primitives.StringSerializer

object NavRouteChargingStartAuthSerializer : KSerializerBase<NavRouteChargingStartAuth> {
    override val descriptor: ValueInfo by lazy {
        PluginGeneratedSerialDescriptor(
            "de.syletec.ladeapp.screens.charging.impl.NavRouteChargingStartAuth",
            this,
            2
        ).apply {
            // Both elements are required: chargePointIdRaw is index 0 and bit 1, chargeCardId is
            // index 1 and bit 2.
            addElement("chargePointIdRaw", false)
            addElement("chargeCardId", false)
        }
    }

    override fun childSerializers(): Array<ObjectSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer
    )

    override fun deserialize(decoder: Decoder): NavRouteChargingStartAuth {
        var chargePointIdRaw: String? = null
        var chargeCardId: String? = null
        // Bit mask of the fields that were decoded
        var seenMask = 0
        decoder.apply {
            loop@ while (true) {
                // Elements may arrive in any order; each sets its own bit, -1 ends the input, and
                // other indices throw.
                when (val index = decodeElementIndex(
                    descriptor
                )) {
                    -1 -> break@loop
                    0 -> {
                        chargePointIdRaw = decodeStringElement(
                            descriptor
                        )
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        chargeCardId = decodeStringElement(
                            descriptor
                        )
                        seenMask = seenMask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Argument order differs from the other routes, because the mask comes second. With both
        // fields read the mask is 3.
        return NavRouteChargingStartAuth(chargePointIdRaw, seenMask, chargeCardId)
    }

    override fun serialize(encoder: Encoder, value: NavRouteChargingStartAuth) {
        encoder.apply {
            // The indices must match the addElement order in the descriptor.
            encodeStringElement(descriptor, 0, value.chargePointIdRaw)
            encodeStringElement(descriptor, 1, value.chargeCardId)
        }
    }
}
