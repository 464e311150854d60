package app.dispatch

import app.charging4.StationId
import app.map3.StartChargingAction

/**
 * Builds the start-charging action for a raw station id. Java callers (EventLambda) can't pass a
 * StationId themselves, as it is a value class.
 */
fun startChargingAction(stationId: String): Any = StartChargingAction(StationId(stationId))
