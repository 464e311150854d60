/*
 * Holds one block of tariff prices: a free-of-charge flag plus usage-time, energy and starting-fee
 * price lists, all required; Moshi reads and writes it through TariffPricingBlockDtoJsonAdapter.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TariffPricingBlockDto(

    @Json(name = "isFreeOfCharge")
    val isFreeOfCharge: kotlin.Boolean,

    @Json(name = "usageTimePrices")
    val usageTimePrices: kotlin.collections.List<UsageTimePriceDto>,

    @Json(name = "energyPrices")
    val energyPrices: kotlin.collections.List<EnergyPriceDto>,

    @Json(name = "startingFees")
    val startingFees: kotlin.collections.List<StartingFeeDto>
)
