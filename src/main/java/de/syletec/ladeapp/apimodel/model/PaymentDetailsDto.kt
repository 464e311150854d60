package de.syletec.ladeapp.apimodel.model

import app.api.enums.CalculationState
import app.api.enums.PaymentMethod
import app.api.enums.SettlementStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Details relevant for settlement, payment state and invoices.
 *
 * @property priceStatus Current pricing calculation state.
 * @property paymentMethod Selected payment method.
 * @property billingStatus Settlement status.
 * @property invoiceId Invoice identifier if already generated.
 * @property refundId Refund identifier if a refund was processed.
 * @property maskedCreditCard Masked credit card number if available.
 * @property totalGrossPrice Gross total price.
 * @property totalNetPrice Net total price.
 * @property attachments Invoice attachments.
 */
@JsonClass(generateAdapter = true)
data class PaymentDetailsDto(
    @Json(name = "priceStatus")
    val priceStatus: CalculationState,
    @Json(name = "paymentMethod")
    val paymentMethod: PaymentMethod,
    @Json(name = "billingStatus")
    val billingStatus: SettlementStatus? = null,
    @Json(name = "invoiceId")
    val invoiceId: kotlin.String? = null,
    @Json(name = "refundId")
    val refundId: kotlin.String? = null,
    @Json(name = "maskedCreditCard")
    val maskedCreditCard: kotlin.String? = null,
    @Json(name = "totalGrossPrice")
    val totalGrossPrice: PriceDto? = null,
    @Json(name = "totalNetPrice")
    val totalNetPrice: PriceDto? = null,
    @Json(name = "attachments")
    val attachments: kotlin.collections.List<InvoiceAttachmentDto>? = null,
)
