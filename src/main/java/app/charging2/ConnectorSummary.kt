package app.charging2

import app.charging4.PlugType

/**
 * The charge points of a station with one plug type: the highest power among them (null when none
 * reports one), how many there are and how many of them are available.
 */
data class ConnectorSummary(
    val connector: PlugType,
    val maxPower: Double?,
    val total: Int,
    val available: Int,
)
