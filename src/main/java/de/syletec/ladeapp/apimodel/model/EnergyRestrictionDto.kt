/*
 * Moshi model of a price tier starting at startsAtKwh, with its gross price; both fields are
 * required.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)

data class EnergyRestrictionDto(
    @Json(name = "startsAtKwh")
    val startsAtKwh: BigDecimal,
    @Json(name = "grossPrice")
    val grossPrice: PriceDto,
)
