@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.charging.nav

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Screen: payment methods of an ad-hoc charge at a station, with the price to pay if known.
 */
@Serializable(with = NavRoutePaymentMethodsSerializer::class)
data class NavRoutePaymentMethods(
    val operatorIdRaw: String,
    val stationIdRaw: String,
    val amount: String?,
    val currency: String?,
) {

    // Used by the serializer; all four fields are required, even when null.
    @OptIn(InternalSerializationApi::class)
    constructor(seenMask: Int, operatorIdRaw: String?, stationIdRaw: String?, amount: String?, currency: String?) : this(
        kotlin.run {
            // throwMissingFieldException always throws, naming the missing fields.
            if ((seenMask and 15) != 15) throwMissingFieldException(seenMask, 15, NavRoutePaymentMethodsSerializer.descriptor)
            operatorIdRaw!!
        },
        stationIdRaw!!,
        amount,
        currency,
    )
}
