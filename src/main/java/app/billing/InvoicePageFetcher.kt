/*
 * Loads one page of invoices for status, text and provider filters fixed at construction, and maps
 * each returned row to an InvoicePreview. Each call to invoke differs only by page and pageSize;
 * it translates every InvoiceStatus into the PaymentEventType the invoice API takes, sends filter
 * as the query and categories as providerIds, then wraps the mapped rows with the API's hasNext
 * flag in a PagedResult.
 */
package app.billing

import app.charging4.InvoicePreview
import app.charging4.InvoiceStatus
import app.api.enums.PaymentEventType
import app.ui2.toPaymentStatus
import app.ui2.toPrice
import app.paging.PagedResult

class InvoicePageFetcher(
    private val repository: BillingRepository,
    private val invoiceStatuses: List<InvoiceStatus>,
    private val filter: String,
    private val categories: List<String>,

    ) {

    /**
     * Suspends for a single getInvoices call and keeps no paging state, so callers track page
     * numbers themselves; an empty invoiceStatuses list is sent as an empty invoiceStatusList.
     */
    suspend operator fun invoke(page: Int, pageSize: Int): PagedResult<InvoicePreview> {
        val response = repository.invoiceApiService.getInvoices(
            page = page,
            pageSize = pageSize,
            query = filter,
            invoiceStatusList = invoiceStatuses.map {
                // This when is an exhaustive expression, so adding an InvoiceStatus constant stops
                // compilation until it gets a branch here; the mapped list keeps the order and any
                // duplicates of invoiceStatuses.
                when (it) {
                    InvoiceStatus.OPEN -> PaymentEventType.AUTHORIZATION_REQUEST_APPROVED
                    InvoiceStatus.PENDING -> PaymentEventType.AUTHORIZATION_REQUEST_PENDING
                    InvoiceStatus.FAILED -> PaymentEventType.AUTHORIZATION_REQUEST_ERROR
                    InvoiceStatus.APPOINTED -> PaymentEventType.APPOINTED
                    InvoiceStatus.INVOICED -> PaymentEventType.INVOICE
                    InvoiceStatus.OVERDUE -> PaymentEventType.PAID
                    InvoiceStatus.UNDERPAID -> PaymentEventType.UNDERPAID
                    InvoiceStatus.CANCELED -> PaymentEventType.CANCELATION
                    InvoiceStatus.REFUNDED -> PaymentEventType.REFUND
                    InvoiceStatus.REIMBURSE -> PaymentEventType.TRANSFER
                    InvoiceStatus.PAID -> PaymentEventType.FAILED
                    InvoiceStatus.REMINDER -> PaymentEventType.REMINDER
                    InvoiceStatus.UNSETTLED -> PaymentEventType.DEBIT
                    InvoiceStatus.AUTHORIZED -> PaymentEventType.CAPTURE
                    InvoiceStatus.AUTHORIZE_WITHDRAW -> PaymentEventType.VAUTHORIZATION
                    InvoiceStatus.PAID_OFF -> PaymentEventType.VSETTLEMENT
                    InvoiceStatus.PAID_OFF_WITHDRAW -> PaymentEventType.RESETTLED
                }
            },
            providerIds = categories
        )
        return PagedResult(
            objects = response.data.map {
                // Only status and gross price are converted, through toPaymentStatus and toPrice;
                // the other fields are copied as given, and rows keep the order the API returned.
                InvoicePreview(
                    id = it.id,
                    providerId = it.providerId,
                    status = it.status.toPaymentStatus(),
                    createdTime = it.createdDateTime,
                    totalGrossPrice = it.totalGrossPrice.toPrice(),
                    originalInvoiceId = it.originalInvoiceId
                )
            },
            hasNext = response.hasNext
        )
    }

}
