/*
 * Route for the charging summary screen, holding one required charge point id; as a plain class,
 * its instances compare by identity. The serializer builds it through the mask constructor, which
 * throws when bit 1 is clear.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.charging.nav

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Screen: Charging Summary
 */

@Serializable(NavRouteChargingSummaryAuthSerializer::class)
class NavRouteChargingSummaryAuth(val chargePointIdRaw: String) {

    // Used by the serializer; fails when the required field was not decoded.
    constructor(seenMask: Int, chargePointIdRaw: String?) : this(
        if ((seenMask and 1) != 1) {
            throwMissingFieldException(seenMask, 1, NavRouteChargingSummaryAuthSerializer.descriptor)
            error("unreachable: throwMissingFieldException throws")
        } else {
            chargePointIdRaw!!
        }
    )

    companion object
}
