@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.charging.nav

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Screen: Charging Initiation (Unauthorized)
 */

@Serializable(NavRouteChargingStartUnauthSerializer::class)
data class NavRouteChargingStartUnauth(val zallaRoId: String) {

    // Used by the serializer; fails when the required field was not decoded.
    constructor(seenMask: Int, zallaRoId: String?) : this(
        if ((seenMask and 1) != 1) {
            // Bit 1 marks zallaRoId as decoded; without it construction throws, naming the
            // field from the descriptor.
            throwMissingFieldException(seenMask, 1, NavRouteChargingStartUnauthSerializer.descriptor)
            error("unreachable: throwMissingFieldException throws")
        } else {
            zallaRoId!!
        }
    )

    companion object
}
