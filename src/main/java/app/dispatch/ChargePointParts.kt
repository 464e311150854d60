package app.dispatch

import app.charging2.ChargePoint
import app.charging2.StationDetail
import app.charging4.ParkingSpotInfo
import app.charging4.PlugType
import app.charging4.RatingsType

// The names under which ChargePointListContent reads a station's charge points.

/** The plug types (connectors) of a charge point. */
internal val ChargePoint.connectors: List<PlugType> get() = plugTypes

/** The power rating of a charge point; null when it has none. */
internal val ChargePoint.power: RatingsType? get() = ratings

/** The maximum power of a rating, in kW. */
internal val RatingsType.kilowatts: Double get() = maximumPower

/** Whether a charge point is free to charge now. */
internal val ChargePoint.available: Boolean get() = isAvailable

/** The parking spots of a charge point. */
internal val ChargePoint.details: List<ParkingSpotInfo> get() = parkingSpots

/** The operator's note on a station, shown above its parking spots. */
internal val StationDetail.info: String? get() = note
