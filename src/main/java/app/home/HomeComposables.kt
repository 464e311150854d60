package app.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.charging4.TariffPricingBlock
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
}
