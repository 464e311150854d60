package app.ui2

import java.time.LocalDate
import java.time.temporal.WeekFields
import java.util.Locale

/** Date checks of the list headers and date labels; "today" is the system default zone's. */
object ScreenUtils {
    @JvmStatic
    fun isToday(date: LocalDate): Boolean = date == LocalDate.now()

    @JvmStatic
    fun isYesterday(date: LocalDate): Boolean = date == LocalDate.now().minusDays(1)

    /** True when the two dates lie in different weeks, counted as the default locale counts them. */
    @JvmStatic
    fun isDifferentWeek(first: LocalDate, second: LocalDate): Boolean {
        val weeks = WeekFields.of(Locale.getDefault())
        return first.get(weeks.weekBasedYear()) != second.get(weeks.weekBasedYear()) ||
            first.get(weeks.weekOfWeekBasedYear()) != second.get(weeks.weekOfWeekBasedYear())
    }
}
