/*
 * One pricing block: a required free-of-charge flag plus optional current type, free time, and
 * price parts for energy, usage time, maximum usage time and starting fee.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.CurrentType

@JsonClass(generateAdapter = true)
data class PricingBlockDto(
    @Json(name = "isFreeOfCharge") val isFreeOfCharge: Boolean,
    @Json(name = "currentType") val currentType: CurrentType? = null,
    @Json(name = "freeTime") val freeTime: DurationDto? = null,
    @Json(name = "maxUsageTimePrice") val maxUsageTimePrice: PriceDto? = null,
    @Json(name = "energyPrice") val energyPrice: EnergyPriceDto? = null,
    @Json(name = "usageTimePrice") val usageTimePrice: UsageTimePriceDto? = null,
    @Json(name = "startingFee") val startingFee: StartingFeeDto? = null,
)
