/*
 * Describes a charging component's current type and prices for previews. The energy and usage-time
 * prices take a CurrencyAmount2 because it is a ComposeRequestState, and the free time and
 * usage-time price may be null.
 */
package app.charging4

import app.currency.ComposeRequestState
import app.currency.CurrencyAmount2
import app.currency.CurrencyConstants

data class ComponentPreview(
    val currentType: CardChargeType,
    val unrestrictedGrossEnergyPrice: ComposeRequestState,
    val freeChargeTime: TimeSpan?,
    val maxUsageTimePrice: ComposeRequestState?,
) {
    companion object {
        val AC_PREVIEW = ComponentPreview(
            currentType = CardChargeType.AC,
            unrestrictedGrossEnergyPrice = CurrencyAmount2(
                number = 1.34, currency = CurrencyConstants.EUR
            ),
            freeChargeTime = TimeSpan.ONE_DAY,
            maxUsageTimePrice = CurrencyAmount2(
                number = 1.34, currency = CurrencyConstants.EUR
            ),
        )

        /**
         * Differs from AC_PREVIEW only in currentType, so both show the same prices and a one-day
         * free time.
         */
        val DC_PREVIEW = ComponentPreview(
            currentType = CardChargeType.DC,
            unrestrictedGrossEnergyPrice = CurrencyAmount2(
                number = 1.34, currency = CurrencyConstants.EUR
            ),
            freeChargeTime = TimeSpan.ONE_DAY,
            maxUsageTimePrice = CurrencyAmount2(
                number = 1.34, currency = CurrencyConstants.EUR
            ),
        )
    }
}
