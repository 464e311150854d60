package de.syletec.ladeapp.apimodel.model

import app.api.enums.PaymentStatusKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * @property id
 *          Invoice id (not the provider id)
 * @property provider
 *          Provider of the invoice
 * @property contractId
 *          Contract id
 * @property status
 *          Status of the invoice
 * @property statusHistory
 *          List of past invoice statuses
 * @property attachments
 *          List of attachments for this invoice
 * @property totalGrossPrice
 *          Gross price of the invoice
 * @property createdDateTime
 *          Timestamp of the invoice creation
 * @property originalInvoiceId
 *          Id of the original invoice
 */
@JsonClass(generateAdapter = true)
data class InvoiceResponseDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "provider")
    val provider: ProviderDto,
    @Json(name = "contractId")
    val contractId: String,
    @Json(name = "status")
    val status: PaymentStatusKind,
    @Json(name = "statusHistory")
    val statusHistory: List<StatusHistoryDto>,
    @Json(name = "attachments")
    val attachments: List<InvoiceAttachmentDto>,
    @Json(name = "totalGrossPrice")
    val totalGrossPrice: PriceDto,
    @Json(name = "createdDateTime")
    val createdDateTime: OffsetDateTime,
    @Json(name = "originalInvoiceId")
    val originalInvoiceId: String? = null,
)
