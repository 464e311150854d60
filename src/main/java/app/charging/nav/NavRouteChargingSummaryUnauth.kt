@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.charging.nav

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Screen: Charging Summary (Unauthorized)
 */

@Serializable(NavRouteChargingSummaryUnauthSerializer::class)
data class NavRouteChargingSummaryUnauth(
    val stationId: String,
    val chargePointId: String,
    val redirectAction: String? = null,
) {

    // Used by the serializer; fails when a required field was not decoded,
    // the optional redirect action falls back to null.
    constructor(
        seenMask: Int,
        stationId: String?,
        chargePointId: String?,
        redirectAction: String?,
    ) : this(
        if ((seenMask and 3) != 3) {
            // Mask 3 covers both required ids; if either bit is missing, this throws before any !!
            // below runs.
            throwMissingFieldException(seenMask, 3, NavRouteChargingSummaryUnauthSerializer.descriptor)
            error("unreachable: throwMissingFieldException throws")
        } else {
            // Reached only when both bits are set, so chargePointId!! also follows a decoded
            // value.
            stationId!!
        },
        chargePointId!!,
        if ((seenMask and 4) == 0) null else redirectAction,
    )

    companion object
}
