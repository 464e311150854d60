/*
 * Holds one station's detail data and derives summary values from its charge points and
 * restrictions. The derived properties are computed once when the object is constructed, so they
 * match the lists passed in; copy() builds a new instance and recomputes them.
 */
package app.charging2

import de.syletec.ladeapp.R
import app.charging4.Address
import app.charging4.ChargePointPricing
import app.charging4.ChargingAvailability
import app.charging4.Coordinates
import app.charging4.DailyUtilization
import app.charging4.Image
import app.charging4.OpeningState
import app.charging4.OpeningTimes
import app.charging4.PaymentMethod
import app.charging4.StationAuthMethod
import app.charging4.StationItem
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
    val images: List<Image>,
    val address: Address,
    val operator: Operator,
    val chargePoints: List<ChargePoint>,
    val openingState: OpeningState,
    val authMethods: List<StationAuthMethod>,
    val utilizations: List<DailyUtilization>,
    val restrictions: List<StationItem>,
    val openingTimes: OpeningTimes?,
    val paymentMethods: List<PaymentMethod>,
    val chargePointPricings: List<ChargePointPricing>,
    val stationPricing: StationPricing?,
    val note: String?,
    val chargingAvailability: ChargingAvailability,
) {
    /**
     * True if at least one charge point is high power; false when chargePoints is empty.
     */
    val hasFastCharging = chargePoints.any { it.isHighPower }

    // Entries of all parking spots plus the station's own restrictions, without duplicates
    val plugTypes =
        (chargePoints.flatMap { it.parkingSpots.flatMap { p -> p.restrictions } } + restrictions).distinct()

    /**
     * Keeps the first occurrence of each location type, in charge point order.
     */
    val locationTypes = chargePoints.map { it.locationType }.distinct()

    /**
     * Only street name and house number are used, as arguments to the address string resource
     * resolved through the formatter's context.
     */
    fun formatAddress(formatter: AddressFormatter): String = with(address) {
        formatter.context.getString(R.string.address, streetName, houseNumber)
    }
}
