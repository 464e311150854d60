package app.invoice2

import K5.U2_2
import K5.W3_2
import Kc.g_2
import kotlinx.coroutines.CoroutineScope
import Rc.A0_2
import Rc.D0_2
import app.bootstrap.InvoiceAddressQuery
import app.bootstrap.ServiceWiring
import app.dao2.DaoQuery
import app.invoice.InvoiceAddressEntity
import app.ui2.toStoredModel
import java.util.UUID

class InvoiceRepository(
    val appCoroutineScope: CoroutineScope,
    val localStore: ServiceWiring,
) {
    suspend fun deleteInvoice(id: UUID) {
        W3_2.e(InvoiceAddressQuery(id), localStore.host, false, true)
    }

    /**
     * Built over the invoice_address table and handed appCoroutineScope rather than the caller's
     * scope.
     */
    fun observeInvoiceAddress() = A0_2.w(
        InvoiceAddressFlow(
            U2_2.a(
                localStore.host,
                false,
                arrayOf("invoice_address"),
                DaoQuery(localStore, 21),
            ),
            0,
        ),
        appCoroutineScope,
        D0_2.a(2),
        g_2.Z,
    )

    /**
     * The result is cast to InvoiceAddressEntity?, so a missing row reaches toStoredModel as null.
     * The two flags are the reverse of the pair used by deleteInvoice and refreshInvoices.
     */
    suspend fun fetchInvoice(id: UUID) = toStoredModel(
        W3_2.e(
            InvoiceAddressQuery(id, localStore),
            localStore.host,
            true,
            false
        ) as InvoiceAddressEntity?
    )

    suspend fun refreshInvoices() {
        W3_2.e(DaoQuery(20), localStore.host, false, true)
    }
}
