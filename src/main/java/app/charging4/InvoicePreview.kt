package app.charging4

import app.currency.ComposeRequestState
import app.ui2.toPriceFromDecimal
import java.math.BigDecimal
import java.time.OffsetDateTime

data class InvoicePreview(
    val id: String,
    val providerId: String,
    val status: PaymentStatus,
    val createdTime: OffsetDateTime,
    val totalGrossPrice: ComposeRequestState,
    val originalInvoiceId: String?,
) {
    companion object {
        /**
         * One preview per PaymentStatus entry. Ids stay unique because the index is appended, so
         * the third entry ends in "...008452". createdTime is fixed when the companion first
         * loads.
         */
        val allStatusPreviews = PaymentStatus.entries.mapIndexed { index, it ->
            InvoicePreview(
                id = "DELND-LC99Q00845$index",
                providerId = "providerId",
                status = it,
                createdTime = OffsetDateTime.now(),
                totalGrossPrice = BigDecimal.TEN.toPriceFromDecimal(),
                originalInvoiceId = null,
            )
        }
    }
}
