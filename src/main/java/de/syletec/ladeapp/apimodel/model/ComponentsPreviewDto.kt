/*
 * Holds a components preview as a JSON-mapped value: currentType and unrestrictedGrossEnergyPrice
 * are required, while freeTime and maxUsageTimePrice default to null when absent.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.CurrentType

@JsonClass(generateAdapter = true)
data class ComponentsPreviewDto(
    @Json(name = "currentType") val currentType: CurrentType,
    @Json(name = "unrestrictedGrossEnergyPrice") val unrestrictedGrossEnergyPrice: PriceDto,
    @Json(name = "freeTime") val freeTime: DurationDto? = null,
    @Json(name = "maxUsageTimePrice") val maxUsageTimePrice: PriceDto? = null,
)
