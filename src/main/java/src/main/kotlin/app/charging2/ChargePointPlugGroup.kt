/*
 * One plug type with its optional maximum power and its total and available counts.
 */
package app.charging2

import app.charging4.PlugType

data class ChargePointPlugGroup(
    val plugType: PlugType,
    val maximumPower: Double?,
    val totalCount: Int,
    val availableCount: Int
)
