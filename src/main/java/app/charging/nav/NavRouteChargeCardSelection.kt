@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.charging.nav

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Screen: Charge Card Selection
 */

@Serializable(NavRouteChargeCardSelectionSerializer::class)
data class NavRouteChargeCardSelection(val selectedCardId: String) {

    // Used by the serializer; fails when the required field was not decoded.
    constructor(seenMask: Int, selectedCardId: String?) : this(
        if ((seenMask and 1) != 1) {
            // Bit 1 marks selectedCardId as decoded; without it construction throws, naming the
            // field from the descriptor.
            throwMissingFieldException(seenMask, 1, NavRouteChargeCardSelectionSerializer.descriptor)
            error("unreachable: throwMissingFieldException throws")
        } else {
            selectedCardId!!
        }
    )

    companion object
}
