package app.billing

import Rc.A0_2
import Tc.d_2
import app.api3.InvoiceApi
import app.api3.TransactionApi
import app.request.RequestBuilder

class BillingRepository constructor(
    repoScope: d_2,
    val transactionApiService: TransactionApi,
    val invoiceApiService: InvoiceApi,

    ) : RequestBuilder {
    /**
     * Runs on every construction, before the repository can be used.
     */
    init {
        A0_2.b(0, 7, null)
    }
}
