package app.stationlist

import app.charging4.ChargePointStatus
import app.checkout.StationConnector

/** A row of a station's connector list: the connector, its live [status] (if reported) and its price text. */
data class ConnectorListItem(
    val connector: StationConnector,
    val status: ChargePointStatus?,
    val priceText: String,
)
