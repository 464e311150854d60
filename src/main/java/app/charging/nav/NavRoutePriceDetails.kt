@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.charging.nav

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Screen: price details of a charge point, for a charging card or a contract if one is chosen.
 */
@Serializable(with = NavRoutePriceDetailsSerializer::class)
data class NavRoutePriceDetails(
    val chargePointIdRaw: String,
    val chargingCardId: String?,
    val contractIdRaw: String?,
) {

    // Used by the serializer; all three fields are required, even when null.
    @OptIn(InternalSerializationApi::class)
    constructor(seenMask: Int, chargePointIdRaw: String?, chargingCardId: String?, contractIdRaw: String?) : this(
        kotlin.run {
            // throwMissingFieldException always throws, naming the missing fields.
            if ((seenMask and 7) != 7) throwMissingFieldException(seenMask, 7, NavRoutePriceDetailsSerializer.descriptor)
            chargePointIdRaw!!
        },
        chargingCardId,
        contractIdRaw,
    )
}
