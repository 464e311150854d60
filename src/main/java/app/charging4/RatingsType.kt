/*
 * Describes a power rating: a maximum power plus an optional guaranteed power and nominal voltage.
 * Each lazy sample sets guaranteed power equal to maximum power, for example 6.33 with voltage
 * 230.
 */
package app.charging4

data class RatingsType(
    val maximumPower: Double,
    val guaranteedPower: Double?,
    val nominalVoltage: Int?
) {

    companion object {
        val defaultRatingA by lazy { RatingsType(6.33, guaranteedPower = 6.33, nominalVoltage = 230) }
        val defaultRatingB by lazy { RatingsType(7.33, guaranteedPower = 7.33, nominalVoltage = 231) }
        val defaultRatingC by lazy { RatingsType(8.33, guaranteedPower = 8.33, nominalVoltage = 232) }
    }
}
