/*
 * Filter settings serialised to JSON through a Moshi-generated adapter. Every property is nullable
 * except maxKWHPrice, which must be present and non-null whenever stored JSON is read back. Each
 * @Json name fixes the key that is written and read, so the key must stay the same for already
 * stored data to keep loading.
 */
package de.syletec.ladeapp.features.filter.impl.database.model

import app.filter5.CurrentKind
import app.filter5.PaymentOption
import app.filterstore.PlugKind
import app.filter5.SpeedFilter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * inNetworkOnly is stored under the key roaming, so the property name and the JSON key differ.
 */
@JsonClass(generateAdapter = true)
data class FilterDb(
    @Json(name = "chargePointPlugTypes") val chargePointPlugTypes: List<PlugKind>?,
    @Json(name = "current") val current: CurrentKind?,
    @Json(name = "powerInterval") val powerInterval: SpeedFilter?,
    @Json(name = "adhocPaymentMethods") val adhocPaymentMethods: List<PaymentOption>?,
    @Json(name = "appChargingPossible") val appChargingPossible: Boolean?,
    @Json(name = "openAtDateTime") val openAtDateTime: Boolean?,
    @Json(name = "freeSpotsOnly") val freeSpotsOnly: Boolean?,
    @Json(name = "chargeViaAppOnly") val chargeViaAppOnly: Boolean?,
    @Json(name = "reducedPrice") val reducedPrice: Boolean?,
    @Json(name = "maxKWHPrice") val maxKWHPrice: MaxKWHPriceDb,
    @Json(name = "kwhPriceOnly") val kwhPriceOnly: Boolean?,
    @Json(name = "roaming") val inNetworkOnly: Boolean?,
    @Json(name = "myProviders") val myProviders: List<String>?,
    @Json(name = "accessible") val accessible: Boolean?,
    @Json(name = "noRestrictions") val noRestrictions: Boolean?,
    @Json(name = "carSharing") val carSharing: Boolean?,
    @Json(name = "operators") val operators: List<OperatorDb>?,
)
