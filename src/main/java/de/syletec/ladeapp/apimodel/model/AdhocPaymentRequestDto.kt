/*
 * Groups evseId and tariffId with billing and payment data objects. All four fields are required,
 * non-null and serialized under the JSON names shown.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdhocPaymentRequestDto(
    @Json(name = "evseId")
    val evseId: String,
    @Json(name = "tariffId")
    val tariffId: String,
    @Json(name = "billingData")
    val billingData: AdhocBillingDataDto,
    @Json(name = "paymentData")
    val paymentData: AdhocPaymentDataDto
)
