/*
 * Holds billing data for a payment: status, method, gross and net price, optional invoice
 * attachments, invoice and refund ids and a masked card string.
 */
package app.charging4

import app.currency.ComposeRequestState
import app.ui2.toPriceFromDecimal
import app.ui3.ListFactory.singletonList as singletonListOf
import java.math.BigDecimal

data class PaymentDetails(
    val billingStatus: BillingStatus?,
    val paymentMethod: PaymentMethod,
    val totalGrossPrice: ComposeRequestState?,
    val totalNetPrice: ComposeRequestState?,
    val attachments: List<InvoiceAttachment>?,
    val invoiceId: String?,
    val refundId: String?,
    val maskedCreditCard: String?,
) {

    companion object {
        /**
         * EMPTY leaves no field null: pending status, credit card, zero gross and net prices
         * converted from BigDecimal.ZERO, one default attachment and placeholder strings for the
         * ids and card.
         */
        val EMPTY = PaymentDetails(
            billingStatus = BillingStatus.PENDING,
            paymentMethod = PaymentMethod.CREDIT_CARD,
            totalGrossPrice = BigDecimal.ZERO.toPriceFromDecimal(),
            totalNetPrice = BigDecimal.ZERO.toPriceFromDecimal(),
            attachments = singletonListOf(InvoiceAttachment.DEFAULT),
            invoiceId = "invoiceId",
            refundId = "refundId",
            maskedCreditCard  = "maskedCreditCard",
        )
    }

}
