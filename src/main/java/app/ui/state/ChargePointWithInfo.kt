/*
 * Pairs a charge point with optional pricing and parking-spot text.
 */
package app.ui.state

import app.charging2.ChargePoint
import app.charging4.Pricing

data class ChargePointWithInfo(val chargePoint: ChargePoint, val pricing: Pricing?, val parkingSpotInfoText: String?) {
}
