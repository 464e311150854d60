package app.pricing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.ChargeDetails
import app.charging4.PricingDetails
import app.charging4.Pricing
import app.charging4.TimeSpan
import app.currency.ComposeRequestState
import app.format.DurationFormatter.Companion.formatTimeSpan
import app.home.ItemContent
import app.home.PricingList
import app.invoice.ui.ContentLambda
import app.tariff.TariffSelectionState
import app.theme.LocalAppFormatters
import app.theme.LocalAppTypography
import app.ui.components.ComposeComponents.StyledText as AppText
import de.syletec.ladeapp.R
import kotlinx.collections.immutable.toImmutableList

/*
 * The items of the pricing lists (LazyListContent): the basic pricing of a charge point (header
 * and one item per day), the tariff selection and the details of a charge.
 */

/**
 * The key (kind 22) or content type (kind 23) of the item at an index of [items]: [select] applied
 * to the item, "price-details" when it gives none.
 */
class PricingItemKeys(
    @JvmField val kind: Int,
    private val select: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = select(items[index]) ?: "price-details"
}

/** The charge-detail parts under the name the pricing list reads: the applied pricing block. */
val ChargeDetails.pricing: Pricing? get() = appliedPricingBlock

/** A line of the basic pricing: [label] at the start, [value] at the end. */
@Composable
private fun LabeledValue(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        AppText(label, Modifier.weight(1f), style = LocalAppTypography.current.label)
        AppText(value)
    }
}

/**
 * The header item of a charge point's basic pricing: its free charging time and its maximum
 * usage-time price, each only when there is one. [slot] is the tag the list passes (9).
 */
fun basicPricingItem(
    maxUsageTimePrice: ComposeRequestState?,
    freeChargeTime: TimeSpan?,
    modifier: Modifier,
    @Suppress("UNUSED_PARAMETER") slot: Int,
): @Composable LazyItemScope.() -> Unit = {
    val formatters = LocalAppFormatters.current
    Column(modifier) {
        if (freeChargeTime != null) {
            LabeledValue(
                stringResource(R.string.pricing_free_charge_time),
                formatters.durationFormatter.formatTimeSpan(freeChargeTime),
            )
        }
        if (maxUsageTimePrice != null) {
            LabeledValue(
                stringResource(R.string.pricing_max_usage_time_price),
                formatters.currencyFormatter.format(maxUsageTimePrice),
            )
        }
    }
}

/**
 * The item of one day of a charge point's pricing ([kind] 2): the date over the day's start-time
 * windows with their prices.
 */
fun pricingDayItems(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    days: List<PricingDetails>,
    modifier: Modifier,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val day = days[index]
    Column(modifier) {
        AppText(
            LocalAppFormatters.current.dateFormatter.formatDate(day.date),
            Modifier.padding(bottom = 8.dp),
            style = LocalAppTypography.current.sectionTitle,
        )
        PricingList(day.startTimePricings.toImmutableList())
    }
}

/** The tariff selection item [kind] (0 the tariffs with their pricing, else the tariff label). */
fun tariffSelectionItem(state: TariffSelectionState, kind: Int): @Composable LazyItemScope.() -> Unit = {
    ItemContent(state, kind)(this)
}

/**
 * A section of a charge's details: [variant] 0 the station with the start of the charge, any
 * other the operator with the station's address.
 */
fun chargeDetailsSection(details: ChargeDetails, variant: Int): @Composable LazyItemScope.() -> Unit = {
    val typography = LocalAppTypography.current
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        if (variant == 0) {
            AppText(details.chargeStation.locationName, style = typography.sectionTitle)
            val started = details.zallaRo.chargingInitiatedDateTime ?: details.zallaRo.createdDateTime
            AppText(LocalAppFormatters.current.dateFormatter.formatDate(started))
        } else {
            val address = details.chargeStationAddress
            AppText(details.operator.name, style = typography.sectionTitle)
            AppText("${address.streetName} ${address.houseNumber}\n${address.zipCode} ${address.city}")
        }
    }
}

/** The applied pricing of a charge as a tariff card item (ContentLambda variant 0). */
fun appliedPricingItem(pricing: Pricing, variant: Int): @Composable LazyItemScope.() -> Unit = {
    ContentLambda(pricing, variant)(this, currentComposer, 0)
}
