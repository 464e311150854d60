/*
 * Price-cap setting nested inside FilterDb's JSON: isActive defaults to false and amount to null,
 * while currencyIsoCode has no default and must always be given.
 */
package de.syletec.ladeapp.features.filter.impl.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MaxKWHPriceDb(
    @Json(name = "isActive")
    val isActive: Boolean = false,
    @Json(name = "amount")
    val amount: BigDecimal? = null,
    @Json(name = "currencyIsoCode") val currencyIsoCode: String,
)
