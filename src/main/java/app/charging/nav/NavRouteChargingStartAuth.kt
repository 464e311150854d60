@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.charging.nav

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Screen: Charging Initiation (Authorized), with the charging card to charge with.
 */
@Serializable(with = NavRouteChargingStartAuthSerializer::class)
data class NavRouteChargingStartAuth(val chargePointIdRaw: String, val chargeCardId: String) {

    // Used by the serializer; fails when a required field was not decoded.
    @OptIn(InternalSerializationApi::class)
    constructor(chargePointIdRaw: String?, seenMask: Int, chargeCardId: String?) : this(
        kotlin.run {
            // throwMissingFieldException always throws, naming the missing fields.
            if ((seenMask and 3) != 3) throwMissingFieldException(seenMask, 3, NavRouteChargingStartAuthSerializer.descriptor)
            chargePointIdRaw!!
        },
        chargeCardId!!,
    )
}
