/*
 * Builds a sample of 24 hourly utilization values, one per index 0 to 23, computed once on first
 * access.
 */
package app.charging4

import java.math.BigDecimal
import java.time.LocalTime
import kotlin.math.abs
import kotlin.math.sin

data class HourlyUtilization(
        val hour: Int,
        val utilization: BigDecimal) {

    companion object {
        val lazyInstance = lazy {
            val now = LocalTime.now()
            (0..23).map {
                // Sine times 10 plus 15.5 stays between 5.5 and 25.5, so abs never changes it;
                // with the hour at 0 and index 0 the sine argument is -1.5, giving about 5.53.
                HourlyUtilization(it, BigDecimal.valueOf(abs(15.5f + sin(
                        (now.hour.toFloat() + it.toFloat()) * 24 / 2 / 3.1415927f - 1.5f) * 10).toDouble())) }
        }
    }
}
