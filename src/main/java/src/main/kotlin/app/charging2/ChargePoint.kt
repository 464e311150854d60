package app.charging2

import app.charging4.ChargePointId
import app.charging4.ChargePointStatus
import app.charging4.ChargingSpeed
import app.charging4.FilterKind
import app.charging4.OperativeStatus as LayoutDefaults
import app.charging4.ParkingSpotInfo
import app.charging4.PlugType
import app.charging4.RatingsType

/**
 * Data class, so two charge points are equal only when every listed property matches, including
 * live status.
 */
data class ChargePoint(
    val evseId: ChargePointId,
    val liveStatus: ChargePointStatus,
    val status: LayoutDefaults,
    val plugTypes: List<PlugType>,
    val parkingSpots: List<ParkingSpotInfo>,
    val locationType: FilterKind,
    val hasReducedPrice: Boolean,
    val ratings: RatingsType?,
) {
    // Without ratings a charge point never counts as high power
    val isHighPower = ratings?.run { ChargingSpeed.NORMAL.isHighPower(maximumPower) } ?: false

    /**
     * Any live status other than AVAILABLE, including unknown ones, counts as not available.
     */
    val isAvailable = liveStatus == ChargePointStatus.AVAILABLE

    /** Holds the preview samples (extensions next to the preview data). */
    companion object
}
