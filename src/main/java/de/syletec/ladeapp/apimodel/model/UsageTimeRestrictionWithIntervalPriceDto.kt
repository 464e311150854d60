/*
 * Holds one time restriction: the offset at which it starts, the interval length and the gross
 * price per interval, all required.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsageTimeRestrictionWithIntervalPriceDto(
    @Json(name = "startsAt")
    val startsAt: DurationDto,
    @Json(name = "interval")
    val interval: DurationDto,
    @Json(name = "grossIntervalPrice")
    val grossIntervalPrice: PriceDto,
)
