/*
 * Builds the Compose screens that show a charging site's tariff. PricingContent stacks a header,
 * the default pricing card and one card per weekday, date-range and time-range condition. Each
 * condition is drawn as an icon-and-title header, a divider and its prices. EmptyPricingScreen is
 * the stateful entry point: it asks the Hilt view model to load data once, collects its ui state
 * and tariff flows, and passes them to PricingScaffold. PricingScaffold feeds the same state to
 * both the top bar and the list content. TariffFilterRow lays out the filters of a tariff
 * selection state as chips in a horizontal lazy row.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.Sell
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.charging4.ChargingSiteData
import app.charging4.DateBasedPricingCondition
import app.charging4.TariffPricingBlock
import app.charging4.TimeRangeBasedPricingCondition
import app.charging4.WeekdayPricingCondition
import app.charging4.ContractDetails
import app.contracts.ContractTopBarOptions
import app.charging4.Operator as OperatorDetails
import work.result.AnyScreenState as WorkState
import app.tariff.TariffSelectionState as TariffFilterStateHolder
import app.theme.LocalAppColors
import app.theme.LocalAppFormatters
import app.theme.LocalAppTypography
import app.home.PricingTexts
import app.ui.components.ComposeComponents.StyledText as AppText
import app.ui2.ContentCard
import app.ui.components.TopBarOptions
import app.ui.NestedScrollPane
import app.ui.PriceRow
import app.pricing.ContentPaddingContent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.theme.background

/**
 * Renders a tariff header with the contract and operator
 */
@Composable
fun TariffHeader(
    contract: ContractDetails?,
    operator: OperatorDetails?,
    modifier: Modifier = Modifier
) {
    // The card is skipped only when both are null; if either one is present, the card is drawn
    // with both text lines.
    if (contract == null && operator == null) return

    ContentCard(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            AppText(
                text = operator?.name ?: ""
            )
            AppText(
                text = PricingTexts.tariffContract
            )
        }
    }
}

/**
 * Renders the default pricing section
 */
@Composable
fun DefaultPricingSection(
    condition: TariffPricingBlock?,
    modifier: Modifier = Modifier
) {
    // The card is emitted even when condition is null; it then renders as an empty card, because
    // only its content is conditional.
    ContentCard(
        modifier = modifier
    ) {
        if (condition != null) {
            DefaultPricingCondition(
                defaultPricingCondition = condition,
                modifier = Modifier
            )
        }
    }
}

/**
 * Renders all pricing sections of a charging site
 */
@Composable
fun PricingContent(
    siteData: ChargingSiteData,
    modifier: Modifier = Modifier
) {
    // Sections are laid out top to bottom in this fixed order with 12dp gaps. The horizontal
    // padding applies to every section, so cards line up with each other.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Tariff header
        TariffHeader(
            // A tariff component carries no contract or operator of its own.
            contract = null,
            operator = null
        )

        // Default pricing section
        DefaultPricingSection(siteData.defaultPricing)

        // Weekday conditions
        WeekdaysSection(
            tariffs = siteData.weekdayConditions?.toImmutableList()
        )

        // Date range conditions
        DateRangesSection(
            tariffs = siteData.dateRangeConditions?.toImmutableList()
        )

        // Time range conditions
        TimeRangesSection(
            tariffs = siteData.timeRangeConditions?.toImmutableList()
        )
    }
}

/**
 * Container component for tariff display with state handling
 */
@Composable
fun EmptyPricingScreen(
    navController: NavController,
    provider: HomeViewModel = hiltViewModel()
) {
    // Keyed on Unit, the load runs once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        provider.loadMoreData()
    }

    // Both flows are collected as state, so every new emission recomposes this screen with the
    // latest values.
    val uiState by provider.uiState.collectAsState()
    val tariff by provider.tariff.collectAsState()

    // The title falls back to an empty string when getOrNull() returns null, or when pelraDor or
    // its name is null.
    val title = tariff.getOrNull()?.pelraDor?.name ?: ""

    // Navigating up pops the current entry off this NavController's back stack.
    val onNavigateUp = rememberClickHandler { navController.popBackStack() }

    // Retry is passed as a bound reference, so the scaffold can trigger provider.refresh without
    // holding the view model.
    PricingScaffold(
        onNavigateUp = onNavigateUp,
        // The view model's mapped flow is typed loosely; its values are the tariff selection states.
        tariffSelectionStateHolderRes = uiState as WorkState,
        title = title,
        onRetry = provider::refresh
    )
}

/**
 * Common scaffold for tariff display screens
 */
@Composable
fun PricingScaffold(
    onNavigateUp: () -> Unit,
    tariffSelectionStateHolderRes: WorkState,
    title: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One colour is read once and used for both the pane and the bar, so the two always match.
    val background = LocalAppColors.current.background
    NestedScrollPane(
        modifier = modifier,
        containerColor = background,
        topBar = TopBarOptions(
            title = title,
            containerColor = background,
            onNavigateUp = onNavigateUp,
            // The AC/DC tabs under the bar.
            content = ContractTopBarOptions(tariffSelectionStateHolderRes, 1)
        ),
        // The tariffs list (LazyListContent kind 1): the section title over the tariffs.
        content = ContentPaddingContent(tariffSelectionStateHolderRes, onRetry, 1)
    )
}

/**
 * Renders the date ranges section
 */
@Composable
fun DateRangesSection(
    tariffs: ImmutableList<DateBasedPricingCondition>?,
    modifier: Modifier = Modifier
) {
    // Each condition gets its own card, and every card receives the same caller modifier. An empty
    // or null list draws nothing.
    tariffs?.forEach { dateRange ->
        ContentCard(
            modifier = modifier
        ) {
            DateRangeCondition(
                dateRangePricingCondition = dateRange,
                modifier = Modifier
            )
        }
    }
}

/**
 * Renders a single date range condition
 */
@Composable
fun DateRangeCondition(
    dateRangePricingCondition: DateBasedPricingCondition,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // The title shows the two dates joined by " - ", using each value's string form as it is.
        PricingConditionHeader(
            icon = { Icon(imageVector = Icons.Outlined.DateRange, contentDescription = null) },
            title = {
                AppText(
                    text = "${dateRangePricingCondition.startDate} - ${dateRangePricingCondition.endDate}"
                )
            }
        )
        SectionDivider()

        // Show the price in this date range
        val pricing = dateRangePricingCondition.pricingBlock.currentPricing
        // If currentPricing is null, all three prices are passed as null, and PriceRow is still
        // drawn.
        PriceRow(
            energyPrice = pricing?.energyPrice,
            usageTimePrice = pricing?.usageTimePrice,
            startingFee = pricing?.startingFee,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}

/**
 * Renders the default pricing condition
 */
@Composable
fun DefaultPricingCondition(
    defaultPricingCondition: TariffPricingBlock,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        PricingConditionHeader(
            icon = { Icon(imageVector = Icons.Outlined.Sell, contentDescription = null) },
            title = { AppText(text = PricingTexts.defaultPrice) }
        )
        SectionDivider()
        // Unlike the date and time conditions, the default block lists every start-time pricing
        // rather than just the current one.
        PricingList(defaultPricingCondition.startTimePricings.toImmutableList())
    }
}

/**
 * Renders a horizontal list of tariff filters
 */
@Composable
fun TariffFilterRow(
    tariffFilterStateHolder: TariffFilterStateHolder,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp)
) {
    val filters = tariffFilterStateHolder.filters
    // The row composes only the chips that are visible. Spacing between chips is 8dp, and padding
    // sits inside the scrolling area.
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // No key is given, so items are tracked by position. Every chip shares the same state
        // holder, so selecting one chip can change how the others render.
        items(filters) { filter ->
            TariffFilterChip(
                filter = filter,
                stateHolder = tariffFilterStateHolder
            )
        }
    }
}

/**
 * Header row of a pricing condition: an icon followed by a title
 */
@Composable
fun PricingConditionHeader(
    icon: @Composable () -> Unit,
    title: @Composable () -> Unit
) {
    // The bottom padding separates the header from the divider drawn after it. Icon and title are
    // centred vertically and placed 16dp apart.
    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon()
        title()
    }
}

/**
 * Renders the time ranges section
 */
@Composable
fun TimeRangesSection(
    tariffs: ImmutableList<TimeRangeBasedPricingCondition>?,
    modifier: Modifier = Modifier
) {
    // Works like the date ranges section: one card per condition with the shared modifier, and
    // nothing at all for a null or empty list.
    tariffs?.forEach { timeTariff ->
        ContentCard(
            modifier = modifier
        ) {
            TimeRangeCondition(
                timeRangePricingCondition = timeTariff,
                modifier = Modifier
            )
        }
    }
}

/**
 * Renders a single time range condition
 */
@Composable
fun TimeRangeCondition(
    timeRangePricingCondition: TimeRangeBasedPricingCondition,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        PricingConditionHeader(
            icon = { Icon(imageVector = Icons.Outlined.Schedule, contentDescription = null) },
            title = {
                AppText(
                    text = "${timeRangePricingCondition.startDate} - ${timeRangePricingCondition.endDate}"
                )
            }
        )
        SectionDivider()

        // Only the current pricing of the block is shown, not its full list of start-time
        // pricings.
        val startTimePricing = timeRangePricingCondition.pricingBlock.currentPricing
        // When there is no current pricing, the card shows only the header and the divider.
        if (startTimePricing != null) {
            // Show time range
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColors.current.surfaceVariant, RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 4.dp)
            ) {
                // The band above the prices shows startTime to endTime, formatted by the app-wide
                // time formatter taken from the composition.
                AppText(
                    text = LocalAppFormatters.current.timeFormatter.formatRange(
                        startTimePricing.startTime,
                        startTimePricing.endTime
                    ),
                    style = LocalAppTypography.current.label
                )
            }

            // Here the prices are read from a non-null pricing, unlike DateRangeCondition, which
            // can pass null values to PriceRow.
            PriceRow(
                energyPrice = startTimePricing.energyPrice,
                usageTimePrice = startTimePricing.usageTimePrice,
                startingFee = startTimePricing.startingFee,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}

/**
 * Renders a single weekday condition
 */
@Composable
fun WeekdayCondition(
    weekdayPricingCondition: WeekdayPricingCondition,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // The weekdays are joined with the default ", " separator. For example, two weekdays A and
        // B are shown as "A, B".
        PricingConditionHeader(
            icon = { Icon(imageVector = Icons.Outlined.Event, contentDescription = null) },
            title = { AppText(text = weekdayPricingCondition.weekdays.joinToString()) }
        )
        SectionDivider()

        // Show the prices for this weekday
        PricingList(weekdayPricingCondition.pricingBlock.startTimePricings.toImmutableList())
    }
}

/**
 * Renders the weekdays section
 */
@Composable
fun WeekdaysSection(
    tariffs: ImmutableList<WeekdayPricingCondition>?,
    modifier: Modifier = Modifier
) {
    // Each weekday condition gets its own card carrying the caller's modifier. Cards are emitted
    // in list order, and a null list draws nothing.
    tariffs?.forEach { weekdayTariff ->
        ContentCard(
            modifier = modifier
        ) {
            WeekdayCondition(
                weekdayPricingCondition = weekdayTariff,
                modifier = Modifier
            )
        }
    }
}
