/*
 * Carries what a station summary shows: position, opening and live state, roaming and
 * reduced-price flags, restrictions, charge point counts, location and operator names, and
 * address. The restrictions are StationItem values, imported under the alias Restriction.
 */
package app.charging4

import app.charging4.StationItem as Restriction
import java.math.BigDecimal
import java.math.RoundingMode

data class StationPreview(
        val stationId: StationId,
        val coordinates: Coordinates,
        val openingState: OpeningState,
        val liveStatus: ChargePointStatus,
        val roaming: Boolean,
        val restrictions: List<Restriction>,
        val reducedPrice: Boolean,
        val chargePointCounts: ChargePointCounts,
        val locationName: String,
        val address: Address,
        val operatorName: String
) {

    companion object {
            /**
             * BigDecimal.valueOf(0.0) has scale 1, and setScale(6) turns it into 0.000000;
             * BigDecimal.equals compares scale, so this value does not equal a plain 0.0.
             */
            private val DEFAULT_PREVIEW: StationPreview = StationPreview(
                    StationId("id1"),
                    Coordinates(
                            BigDecimal.valueOf(0.0).setScale(6, RoundingMode.HALF_UP),
                            BigDecimal.valueOf(0.0).setScale(6, RoundingMode.HALF_UP)),
                    OpeningState.OPEN,
                    ChargePointStatus.AVAILABLE, true,
                    emptyList(), false,
                    ChargePointCounts(0, 0), "Musterstraße 1", Address.DEFAULT, "operatorName")
    }
}
