package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Preis, der ab einer bestimmten Uhrzeit gilt.
 *
 * @param startTime Uhrzeit des Beginns.
 * @param interval Zeiteinheit, auf die sich der Preis [grossIntervalPrice] bezieht.
 * @param grossIntervalPrice Preis pro Intervall, inklusive aller Steuern.
 * @param usageTimeRestrictions Liste mit [Nutzungszeitbeschränkungen][UsageTimeRestrictionWithIntervalPriceDto] mit den entsprechenden Preisen.
 */
@JsonClass(generateAdapter = true)
data class UsageTimePriceDto(
    @Json(name = "startTime")
    val startTime: java.time.LocalTime,

    @Json(name = "interval")
    val interval: de.syletec.ladeapp.apimodel.model.DurationDto,

    @Json(name = "grossIntervalPrice")
    val grossIntervalPrice: de.syletec.ladeapp.apimodel.model.PriceDto,

    @Json(name = "usageTimeRestrictions")
    val usageTimeRestrictions: kotlin.collections.List<UsageTimeRestrictionWithIntervalPriceDto>? = null,
)
