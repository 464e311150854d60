/*
 * An amount paired with its Currency2; the BigDecimal holds decimal amounts exactly.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.Currency2
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PriceDto(
    @Json(name = "currency") val currency: Currency2,
    @Json(name = "value") val value: BigDecimal,
)
