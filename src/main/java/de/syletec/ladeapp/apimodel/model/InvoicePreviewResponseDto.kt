/*
 * An invoice summary holding identifiers, the payment status, the creation time with its UTC
 * offset and the gross total as a PriceDto. originalInvoiceId is the only optional field and
 * defaults to null when omitted.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.PaymentStatusKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class InvoicePreviewResponseDto(
    @Json(name = "id") val id: kotlin.String,
    @Json(name = "providerId") val providerId: kotlin.String,
    @Json(name = "status") val status: PaymentStatusKind,
    @Json(name = "createdDateTime") val createdDateTime: OffsetDateTime,
    @Json(name = "totalGrossPrice") val totalGrossPrice: PriceDto,
    @Json(name = "originalInvoiceId") val originalInvoiceId: kotlin.String? = null
)
