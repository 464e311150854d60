package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.charging4.ChargingSiteData
import app.charging4.ContractDetails
import app.charging4.DateBasedPricingCondition
import app.charging4.StartTimePricing
import app.charging4.WeekdayPricingCondition
import app.format.TimeFormatter2
import app.tariff.TariffSelection
import app.tariff.TariffSelectionState
import app.theme.LocalAppColors
import app.theme.LocalAppFormatters
import app.theme.LocalAppTypography
import app.theme.ThemeUtils
import app.ui.PriceRow
import app.ui.components.ComposeComponents.StyledText as AppText
import de.syletec.ladeapp.R
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import work.result.ScreenState

/** The fixed texts of the contract tariffs screen. */
object PricingTexts {
    val defaultPrice: String
        @Composable get() = stringResource(R.string.pricing_default_price)

    val tariffContract: String
        @Composable get() = stringResource(R.string.pricing_tariff_contract)
}

/** The tab of the current type (0 AC, 1 DC) that the top bar has selected; AC until one is picked. */
val TariffSelectionState.selectedTab: Int
    get() = selectionCache.value?.first ?: 0

/** The tariffs offered for the selected current type. */
val TariffSelectionState.filters: List<TariffSelection>
    get() = if (selectedTab == 0) baseTariffSelections.value else contractTariffSelections.value

/** Marks [filter] as the selected tariff of the current type's list and remembers it for the tab. */
fun TariffSelectionState.select(filter: TariffSelection) {
    val tab = selectedTab
    val list = if (tab == 0) baseTariffSelections else contractTariffSelections
    list.value = list.value.map { TariffSelection.withSelection(it, it.index == filter.index) }
    selectionCache.value = tab to TariffSelection.withSelection(filter, true)
}

/** A chip of one tariff; selecting it shows that tariff's pricing. */
@Composable
fun TariffFilterChip(filter: TariffSelection, stateHolder: TariffSelectionState) {
    FilterChip(
        selected = filter.isSelected,
        onClick = { stateHolder.select(filter) },
        label = { Text(filter.name) },
    )
}

/** The start-time pricings of a block, each as its time window over its price row. */
@Composable
fun PricingList(pricings: ImmutableList<StartTimePricing>, modifier: Modifier = Modifier) {
    Column(modifier) {
        pricings.forEach { pricing ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColors.current.surfaceVariant, RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 4.dp)
            ) {
                AppText(
                    text = LocalAppFormatters.current.timeFormatter.formatRange(pricing.startTime, pricing.endTime),
                    style = LocalAppTypography.current.label
                )
            }
            PriceRow(
                energyPrice = pricing.energyPrice,
                usageTimePrice = pricing.usageTimePrice,
                startingFee = pricing.startingFee,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}

/** The divider between a pricing condition's header and its prices. */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier, color = ThemeUtils.colorLocal.current.outlineVariant)
}

/** A click handler that stays the same object across recompositions and runs the latest [onClick]. */
@Composable
fun rememberClickHandler(onClick: () -> Unit): () -> Unit {
    val current by rememberUpdatedState(onClick)
    return remember { { current() } }
}

@Composable
fun TimeFormatter2.formatRange(start: LocalTime, end: LocalTime): String = formatTimeRange(start, end)

/** The contract whose tariffs are shown; its name titles the screen. */
val HomeViewModel.tariff: StateFlow<ScreenState<ContractDetails>>
    get() = repository.getDetails()

/** Loads the contract and its tariffs. */
suspend fun HomeViewModel.loadMoreData() {
    repository.reloadData()
}

/** Loads the contract and its tariffs again after an error. */
fun HomeViewModel.refresh() {
    viewModelScope.launch { repository.reloadData() }
}

// The pricing parts of a tariff component under the names the pricing screen reads them by.
val ChargingSiteData.defaultPricing get() = defaultPricingCondition
val ChargingSiteData.weekdayConditions get() = weekdayPricingConditions
val ChargingSiteData.dateRangeConditions get() = dateBasedPricingConditions
val ChargingSiteData.timeRangeConditions get() = timeRangePricingConditions

/** The first and last day a date condition applies to. */
val DateBasedPricingCondition.startDate: LocalDate? get() = applicableDays.minOrNull()
val DateBasedPricingCondition.endDate: LocalDate? get() = applicableDays.maxOrNull()

/** The condition's weekdays by their short local names ("Mon", "Tue" ...). */
val WeekdayPricingCondition.weekdays: List<String>
    get() = applicableWeekdays.map { it.getDisplayName(TextStyle.SHORT, Locale.getDefault()) }
