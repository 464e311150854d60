package app.invoice2

import app.invoice.InvoiceAddressEntity
import app.invoice3.InvoiceAddress
import app.ui2.toStoredModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The stored invoice addresses of a Room flow as the app's [InvoiceAddress] list (kind 0). */
internal class InvoiceAddressFlow(
    private val rows: Flow<*>,
    private val kind: Int,
) : Flow<List<InvoiceAddress>> {
    override suspend fun collect(collector: FlowCollector<List<InvoiceAddress>>) {
        // The rows come from DaoQuery kind 21, a List<InvoiceAddressEntity>.
        rows.collect { entities ->
            collector.emit((entities as List<*>).map { toStoredModel(it as InvoiceAddressEntity) })
        }
    }
}
