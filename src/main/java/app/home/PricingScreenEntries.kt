package app.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.charging4.DateBasedPricingCondition
import app.charging4.TariffPricingBlock
import app.charging4.TimeRangeBasedPricingCondition
import app.charging4.WeekdayPricingCondition
import app.ui.components.bridge
import kotlinx.collections.immutable.ImmutableList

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

    /* The condition lists (ActionDispatcher kinds 4-6): conditions, modifier, composer, changed. */

    /** [TimeRangesSection]: a card per time range. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun TimeRangeList(items: ImmutableList<*>?, modifier: Modifier?, composer: Composer, changed: Int) =
        bridge(composer) { TimeRangesSection(items as ImmutableList<TimeRangeBasedPricingCondition>?, modifier ?: Modifier) }

    /** [WeekdaysSection]: a card per weekday condition. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun WeekdayList(items: ImmutableList<*>?, modifier: Modifier?, composer: Composer, changed: Int) =
        bridge(composer) { WeekdaysSection(items as ImmutableList<WeekdayPricingCondition>?, modifier ?: Modifier) }

    /** [DateRangesSection]: a card per date range. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun DateRangeList(items: ImmutableList<*>?, modifier: Modifier?, composer: Composer, changed: Int) =
        bridge(composer) { DateRangesSection(items as ImmutableList<DateBasedPricingCondition>?, modifier ?: Modifier) }

    /** The tariffs of one of the user's contracts ([EmptyPricingScreen]) with the given view model. */
    @JvmStatic
    fun HomeScreen(navController: NavController, viewModel: HomeViewModel, composer: Composer, changed: Int) =
        bridge(composer) { EmptyPricingScreen(navController, viewModel) }

    /** One date-range condition ([DateRangeCondition]) as the compiled list items name it. */
    @JvmStatic
    fun PricingConditionItem(condition: DateBasedPricingCondition, modifier: Modifier?, composer: Composer, changed: Int) =
        DateRangeCondition(condition, modifier, composer, changed)
}
