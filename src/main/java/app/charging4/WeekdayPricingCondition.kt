/*
 * Ties a list of weekdays to the tariff pricing block that applies on them; two samples put Monday
 * and Tuesday on WEEKDAY and Wednesday and Friday on WEEKEND.
 */
package app.charging4

import app.ui3.ListFactory.listOf as listOfValues
import java.time.DayOfWeek

data class WeekdayPricingCondition(
    val applicableWeekdays: List<DayOfWeek>,
    val pricingBlock: TariffPricingBlock,
) {

    companion object {
        val mondayTuesday = WeekdayPricingCondition(
            listOfValues(DayOfWeek.MONDAY, DayOfWeek.TUESDAY),
            TariffPricingBlock.WEEKDAY,
        )

        val wednesdayFriday= WeekdayPricingCondition(
            listOfValues(DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY),
            TariffPricingBlock.WEEKEND,
        )
    }

}
