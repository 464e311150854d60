package app.billing

import kotlinx.coroutines.CoroutineScope as d_2
import app.api3.InvoiceApi
import app.api3.TransactionApi
import app.request.RequestBuilder
import kotlinx.coroutines.flow.MutableSharedFlow

class BillingRepository constructor(
    repoScope: d_2,
    val transactionApiService: TransactionApi,
    val invoiceApiService: InvoiceApi,

    ) : RequestBuilder {
    /**
     * Runs on every construction, before the repository can be used.
     */
    init {
        MutableSharedFlow<Any?>()
    }
}
