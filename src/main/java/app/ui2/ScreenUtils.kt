package app.ui2

import java.time.LocalDate
import java.time.YearMonth

/** Date checks of the list headers and date labels; "today" is the system default zone's. */
object ScreenUtils {
    @JvmStatic
    fun isToday(date: LocalDate): Boolean = date == LocalDate.now()

    @JvmStatic
    fun isYesterday(date: LocalDate): Boolean = date == LocalDate.now().minusDays(1)

    /**
     * True when the two dates lie in different months: the lists start a group there, under a label
     * that names the month (ComposeComponents2.DateLabel: "MMMM", "MMMM yyyy" for other years).
     * The name is the one the callers use.
     */
    @JvmStatic
    fun isDifferentWeek(first: LocalDate, second: LocalDate): Boolean =
        YearMonth.from(first) != YearMonth.from(second)
}
