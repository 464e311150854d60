/*
 * Holds the transaction and invoice API services that the page fetchers in this package reach
 * through transactionApiService and invoiceApiService.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope
import app.api3.InvoiceApi
import app.api3.TransactionApi
import app.request.RequestBuilder
import kotlinx.coroutines.flow.MutableSharedFlow

class BillingRepository constructor(
    repoScope: CoroutineScope,
    val transactionApiService: TransactionApi,
    val invoiceApiService: InvoiceApi,

    ) : RequestBuilder {
    init {
        MutableSharedFlow<Any?>()
    }
}
