/*
 * Describes one invoice: its payment status and history of status changes, attachments, creation
 * time, gross total as a ComposeRequestState, provider and an optional contract, plus user and
 * card fields that default to null. The companion's init block runs when Invoice is first
 * initialized. It builds sample invoices, which in turn loads PaymentStatus, StatusHistory and
 * InvoiceAttachment and computes Provider.LAZY_ONE.
 */
package app.charging4

import app.charging4.PaymentStatus

import app.currency.ComposeRequestState
import app.ui2.toPriceFromDecimal
import java.math.BigDecimal
import java.time.OffsetDateTime

data class Invoice(
        val id: String,
        val status: PaymentStatus,
        val statusHistory: List<StatusHistory>,
        val attachments: List<InvoiceAttachment>,
        val createdTime: OffsetDateTime,
        val totalGrossPrice: ComposeRequestState,
        val contractId: ContractId?,
        val provider: Provider,
        // Who authenticated the charge and with which charging card; no DTO carries them yet.
        val user: String? = null,
        val warrantyCard: String? = null,
) {

    /**
     * Each sample calls OffsetDateTime.now() on its own, so creation times differ slightly. All
     * samples share StatusHistory.CURRENT, a single PAID entry, whatever their own status, and
     * every total is BigDecimal.TEN passed through toPriceFromDecimal.
     */
    companion object {
        // Builds sample invoices; the results are not kept
        init {
            // This builds one invoice per PaymentStatus entry, in declaration order. The id suffix is
            // the index, so the first one gets DELND-LC99Q008450.
            PaymentStatus.entries.mapIndexed { index, status ->
                Invoice("DELND-LC99Q00845$index", status,
                        listOf(StatusHistory.CURRENT),
                        listOf(InvoiceAttachment.DEFAULT), OffsetDateTime.now(), BigDecimal.TEN.toPriceFromDecimal(), contractId = null, provider = Provider.LAZY_ONE.value)
            }
            // These build invoices with fixed ids and the statuses PAID, FAILED, REFUND and
            // UNKNOWN; like the mapped ones, each is dropped at once, so none can be reached
            // afterwards.
            Invoice("DELND-LC99Q008451", PaymentStatus.PAID,
                    listOf(StatusHistory.CURRENT),
                    listOf(InvoiceAttachment.DEFAULT), OffsetDateTime.now(), BigDecimal.TEN.toPriceFromDecimal(), contractId = null, provider = Provider.LAZY_ONE.value)
            Invoice("DELND-LC99Q008452", PaymentStatus.FAILED,
                    listOf(StatusHistory.CURRENT),
                    listOf(InvoiceAttachment.DEFAULT), OffsetDateTime.now(), BigDecimal.TEN.toPriceFromDecimal(), contractId = null, provider = Provider.LAZY_ONE.value)
            Invoice("DELND-LC99Q008453", PaymentStatus.REFUND,
                    listOf(StatusHistory.CURRENT),
                    listOf(InvoiceAttachment.DEFAULT), OffsetDateTime.now(), BigDecimal.TEN.toPriceFromDecimal(), contractId = null, provider = Provider.LAZY_ONE.value)
            Invoice("DELND-LC99Q008454", PaymentStatus.UNKNOWN,
                    listOf(StatusHistory.CURRENT),
                    listOf(InvoiceAttachment.DEFAULT), OffsetDateTime.now(), BigDecimal.TEN.toPriceFromDecimal(), contractId = null, provider = Provider.LAZY_ONE.value)
            Invoice("DELND-LC99Q008454", PaymentStatus.UNKNOWN,
                    listOf(StatusHistory.CURRENT),
                    listOf(InvoiceAttachment.DEFAULT), OffsetDateTime.now(), BigDecimal.TEN.toPriceFromDecimal(), contractId = null, provider = Provider.LAZY_ONE.value)
        }
    }
}
