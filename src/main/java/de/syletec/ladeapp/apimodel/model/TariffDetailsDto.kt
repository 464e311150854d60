/*
 * Holds a tariff's currency and tax rate, both required. minutelyPricingThreshold defaults to 1,
 * and freeTime and maxUsageTimePrice default to null when they are omitted.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.Currency2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TariffDetailsDto(
    @param:Json(name = "currency") val currency: Currency2,
    /** Steuersatz  */
    @param:Json(name = "taxRate") val taxRate: BigDecimal,
    @param:Json(name = "minutelyPricingThreshold") val minutelyPricingThreshold: Int = 1,
    @param:Json(name = "freeTime") val freeTime: DurationDto? = null,
    @param:Json(name = "maxUsageTimePrice") val maxUsageTimePrice: PriceDto? = null,
)
