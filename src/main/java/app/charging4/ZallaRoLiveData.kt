/*
 * Carries a live snapshot, each part nullable: when it was last updated, the energy consumed in
 * kWh, and the current price as a request state. SAMPLE is stamped 160 minutes before the
 * companion loads, with zero energy and a loaded price of 1.34 EUR.
 */
package app.charging4

import app.currency.ComposeRequestState
import app.currency.CurrencyAmount2
import app.currency.CurrencyConstants
import java.math.BigDecimal
import java.time.OffsetDateTime

data class ZallaRoLiveData(
    val updatedAt: OffsetDateTime?,
    val consumedEnergyKwh: BigDecimal?,
    val currentPrice: ComposeRequestState?

) {
    companion object {

        val SAMPLE = ZallaRoLiveData(
            updatedAt = OffsetDateTime.now().minusMinutes(160L),
            consumedEnergyKwh = BigDecimal.ZERO,
            currentPrice = CurrencyAmount2(1.34, CurrencyConstants.EUR),
        )

        init {
            // Computed and discarded
            OffsetDateTime.now().minusMinutes(160L)
            OffsetDateTime.now().minusMinutes(160L)
            OffsetDateTime.now().minusMinutes(160L)
        }
    }
}
