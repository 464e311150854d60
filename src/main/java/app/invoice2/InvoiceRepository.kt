/*
 * Reads and writes the invoice address table through the Room database host held by ServiceWiring.
 * It offers suspend one-shot calls and one shared list that stays up to date.
 */
package app.invoice2

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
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
    /**
     * Runs as a write inside a transaction, because the flags passed are read-only false and
     * in-transaction true.
     */
    suspend fun deleteInvoice(id: UUID) {
        performSuspending(localStore.host, false, true, InvoiceAddressQuery(id))
    }

    /**
     * Re-runs the query whenever invoice_address changes. The StateFlow starts as an empty list
     * and keeps the upstream alive for 5 seconds after its last subscriber leaves.
     */
    fun observeInvoiceAddress() = InvoiceAddressFlow(
            createFlow(
                localStore.host,
                false,
                arrayOf("invoice_address"),
                DaoQuery(localStore, 21),
            ),
            0,
        ).stateIn(
        appCoroutineScope,
        SharingStarted.WhileSubscribed(5_000),
        persistentListOf(),
    )

    /**
     * Reads outside a transaction. The nullable cast means an id with no row reaches toStoredModel
     * as null.
     */
    suspend fun fetchInvoice(id: UUID) = toStoredModel(
        performSuspending(
            localStore.host,
            true,
            false,
            InvoiceAddressQuery(id, localStore)
        ) as InvoiceAddressEntity?
    )

    suspend fun refreshInvoices() {
        performSuspending(localStore.host, false, true, DaoQuery(20))
    }
}
