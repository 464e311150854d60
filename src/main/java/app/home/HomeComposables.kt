package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.charging4.PelraDorPreview
import app.charging4.TariffPricingBlock
import app.charging4.TimeSpan
import app.currency.ComposeRequestState
import app.ui2.ContractSummaryFields
import androidx.compose.foundation.layout.Row
import app.text.PelraDorList
import kotlinx.collections.immutable.ImmutableList
import work.result.ScreenState
import app.ui.components.bridge
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Compiled-form entries of the tariff pricing pieces (argument order of the compiled callers, then
 * composer and changed), run through the bridge.
 */
object HomeComposables {

    /** Every start-time pricing of [pricing], as the default condition lists them. */
    @JvmStatic
    fun TariffPricing(pricing: TariffPricingBlock, modifier: Modifier?, composer: Composer, changed: Int) = bridge(composer) {
        PricingList(pricing.startTimePricings.toImmutableList(), modifier ?: Modifier)
    }

    /** Only the pricing of [pricing] that applies now (none outside its windows). */
    @JvmStatic
    fun TariffPricingDetails(pricing: TariffPricingBlock, modifier: Modifier?, composer: Composer, changed: Int) = bridge(composer) {
        val current = pricing.currentPricing
        PricingList(if (current != null) persistentListOf(current) else persistentListOf(), modifier ?: Modifier)
    }

    /**
     * The tariff scaffold ([PricingScaffold]: up, tariff selection state, title, retry) under the
     * name its restart lambda (ComposeLambda case 0) calls.
     */
    @JvmStatic
    fun SubscriptionErrorContent(
        onNavigateUp: () -> Unit, state: ScreenState<*>, title: String, onRetry: () -> Unit,
        modifier: Modifier?, composer: Composer, changed: Int,
    ) = bridge(composer) { PricingScaffold(onNavigateUp, state, title, onRetry, modifier ?: Modifier) }

    /** The contract offers as pages ([PelraDorList]); [pelraDor] is the offer in focus. */
    @JvmStatic
    fun OfferList(
        pagerState: PagerState, items: ImmutableList<PelraDorPreview>, pelraDor: PelraDorPreview,
        onSelect: (PelraDorPreview) -> Unit, onDetails: (PelraDorPreview) -> Unit, composer: Composer, changed: Int,
    ) = bridge(composer) { Column { PelraDorList(pagerState, items, pelraDor, onSelect, onDetails) } }

    /** The free charge time and its price of a contract as a row of cards ([ContractSummaryFields]). */
    @JvmStatic
    fun ContractStatusCard(maxUsageTime: TimeSpan?, maxUsageTimePrice: ComposeRequestState?, modifier: Modifier?, composer: Composer, changed: Int) =
        bridge(composer) { Row(modifier ?: Modifier) { ContractSummaryFields(maxUsageTime, maxUsageTimePrice) } }

    /** The same two cards without a frame of their own. */
    @JvmStatic
    fun ContractSummary(maxUsageTime: TimeSpan?, maxUsageTimePrice: ComposeRequestState?, composer: Composer, changed: Int) =
        bridge(composer) { ContractSummaryFields(maxUsageTime, maxUsageTimePrice) }
}
