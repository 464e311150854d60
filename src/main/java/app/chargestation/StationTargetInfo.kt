/*
 * Names a charging station and, optionally, the EVSE that a QR code points at.
 */
package app.chargestation

import app.charging4.StationId

data class StationTargetInfo(val stationId: StationId, val evseId: String?)
