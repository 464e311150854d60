package app.support

import java.math.BigDecimal

/**
 * Room conversion of the favourite/last-viewed coordinates: a BigDecimal degree value is stored as
 * a Long of micro-degrees (six decimal places).
 */
object CoordinateMicros {
    /** 1.5 gives 1500000; more than six decimals throws ArithmeticException. */
    @JvmStatic
    fun toMicros(decimal: BigDecimal?): Long? = decimal?.scaleByPowerOfTen(6)?.longValueExact()

    /** 1500000 gives 1.500000, with scale 6. */
    @JvmStatic
    fun fromMicros(micros: Long?): BigDecimal? = micros?.let { BigDecimal(it).scaleByPowerOfTen(-6) }
}
