package app.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.charging4.DateBasedPricingCondition
import app.charging4.TariffPricingBlock
import app.charging4.TimeRangeBasedPricingCondition
import app.charging4.WeekdayPricingCondition
import app.ui.components.bridge

/**
 * Entries for compiled callers (condition, modifier, composer, changed) of the pricing condition
 * composables in PricingScreens.kt.
 */
object PricingScreens {
    @JvmStatic
    fun DefaultCondition(condition: TariffPricingBlock, modifier: Modifier?, composer: Composer, changed: Int) {
        bridge(composer) { DefaultPricingCondition(condition, modifier ?: Modifier) }
    }

    @JvmStatic
    fun WeekdayCondition(condition: WeekdayPricingCondition, modifier: Modifier?, composer: Composer, changed: Int) {
        bridge(composer) { app.home.WeekdayCondition(condition, modifier ?: Modifier) }
    }

    @JvmStatic
    fun DateRangeCondition(condition: DateBasedPricingCondition, modifier: Modifier?, composer: Composer, changed: Int) {
        bridge(composer) { app.home.DateRangeCondition(condition, modifier ?: Modifier) }
    }

    @JvmStatic
    fun TimeRangeCondition(condition: TimeRangeBasedPricingCondition, modifier: Modifier?, composer: Composer, changed: Int) {
        bridge(composer) { app.home.TimeRangeCondition(condition, modifier ?: Modifier) }
    }
}
