/*
 * Carries the pricing that applies on one calendar date: the same flag and three required price
 * lists as TariffPricingBlockDto plus a LocalDate, all non-null and read and written through
 * TariffPricingInformationDtoJsonAdapter.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class TariffPricingInformationDto(

    @Json(name = "date")
    val date: LocalDate,

    @Json(name = "isFreeOfCharge")
    val isFreeOfCharge: kotlin.Boolean,

    @Json(name = "usageTimePrices")
    val usageTimePrices: kotlin.collections.List<UsageTimePriceDto>,

    @Json(name = "energyPrices")
    val energyPrices: kotlin.collections.List<EnergyPriceDto>,

    @Json(name = "startingFees")
    val startingFees: kotlin.collections.List<StartingFeeDto>
)
