/*
 * Groups a station's opening state, charge point counts, reduced-price flag and live status, and
 * offers two fixed instances for previews.
 */
package app.favorites.ui

import app.charging4.ChargePointCounts
import app.charging4.ChargePointStatus
import app.charging4.OpeningState

data class StationInfos(
    val openingState: OpeningState,
    val chargePointCounts: ChargePointCounts,
    val reducedPrice: Boolean,
    val liveStatus: ChargePointStatus,
) {
    companion object {
        /**
         * An open station with counts ChargePointCounts(1, 3), no reduced price and unknown live
         * status.
         */
        val OPEN = StationInfos(
            openingState = OpeningState.OPEN,
            chargePointCounts = ChargePointCounts(1, 3),
            reducedPrice = false,
            liveStatus = ChargePointStatus.UNKNOWN
        )
        /**
         * Declared after OPEN so that OPEN is already initialized when its counts are copied; it
         * differs from OPEN only in the opening state.
         */
        val CLOSED = StationInfos(
            openingState = OpeningState.CLOSED,
            chargePointCounts = OPEN.chargePointCounts,
            reducedPrice = false,
            liveStatus = ChargePointStatus.UNKNOWN
        )

        /** The samples the favorite previews show. */
        val sample: StationInfos get() = OPEN
        /**
         * Like sample, the getter returns the same shared instance on every read, not a new
         * object.
         */
        val sampleOther: StationInfos get() = CLOSED
    }
}
