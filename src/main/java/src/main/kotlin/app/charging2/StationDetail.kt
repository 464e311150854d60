package app.charging2

import de.syletec.ladeapp.R
import app.charging4.Address
import app.charging4.ChargingAvailability
import app.charging4.Coordinates
import app.charging4.OpeningState
import app.charging4.OpeningTimes
import app.charging4.Operator
import app.charging4.StationId
import app.charging4.StationPricing
import app.format.AddressFormatter

data class StationDetail(
    val stationId: StationId,
    val coordinates: Coordinates,
    val name: String,
    val roaming: Boolean,
    val hasReducedPrice: Boolean,
    val images: List<Unit>,
    val address: Address,
    val operator: Operator,
    val chargePoints: List<ChargePoint>,
    val openingState: OpeningState,
    val authMethods: List<Unit>,
    val utilizations: List<Unit>,
    val restrictions: List<Unit>,
    val openingTimes: OpeningTimes?,
    val paymentMethods: List<Unit>,
    val chargePointPricings: List<Unit>,
    val stationPricing: StationPricing?,
    val note: String?,
    val chargingAvailability: ChargingAvailability,
) {
    /**
     * False when the station has no charge points.
     */
    val hasFastCharging = chargePoints.any { it.isHighPower }

    // Entries of all parking spots plus the station's own restrictions, without duplicates
    val plugTypes =
        (chargePoints.flatMap { it.parkingSpots.flatMap { p -> p.restrictions } } + restrictions).distinct()

    /**
     * distinct() keeps the first occurrence of each type, so order follows the charge point list.
     */
    val locationTypes = chargePoints.map { it.locationType }.distinct()

    /**
     * Only street name and house number go into the string; other address fields are ignored.
     */
    fun formatAddress(formatter: AddressFormatter): String = with(address) {
        formatter.context.getString(R.string.address, streetName, houseNumber)
    }
}
