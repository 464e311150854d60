/*
 * Pairs a weekday with its hourly utilization entries and offers one sample per day of the week.
 * MockDataFactory builds each sample only on its first access, and that value is then reused.
 */
package app.charging4

import app.syletec.preview.MockDataFactory
import kotlinx.collections.immutable.ImmutableList
import java.time.DayOfWeek

data class DailyUtilization(
    val weekday: DayOfWeek,
    val hourlyUtilizationList: ImmutableList<HourlyUtilization>
) {

    companion object {
        /**
         * A plain `by lazy` is synchronized, so concurrent first reads still build the value only
         * once.
         */
        val MONDAY_UTILIZATION by lazy { MockDataFactory.createDailyUtilization(DayOfWeek.MONDAY) }
        val TUESDAY_UTILIZATION by lazy { MockDataFactory.createDailyUtilization(DayOfWeek.TUESDAY) }
        val WEDNESDAY_UTILIZATION by lazy { MockDataFactory.createDailyUtilization(DayOfWeek.WEDNESDAY) }
        val THURSDAY_UTILIZATION by lazy { MockDataFactory.createDailyUtilization(DayOfWeek.THURSDAY) }
        val FRIDAY_UTILIZATION by lazy { MockDataFactory.createDailyUtilization(DayOfWeek.FRIDAY) }
        val SATURDAY_UTILIZATION by lazy { MockDataFactory.createDailyUtilization(DayOfWeek.SATURDAY) }
        val SUNDAY_UTILIZATION by lazy { MockDataFactory.createDailyUtilization(DayOfWeek.SUNDAY) }

    }
}
