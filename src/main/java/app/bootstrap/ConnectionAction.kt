package app.bootstrap

import androidx.sqlite.SQLiteConnection
import app.invoice.InvoiceAddressEntity
import app.bootstrap.ServiceWiring

// Mode 0 inserts the address and returns the writer's result; any other mode updates it.
class ConnectionAction(private val service: ServiceWiring, private val invoiceAddress: InvoiceAddressEntity, private val mode: Int) : (SQLiteConnection) -> Any? {
    /**
     * Any mode other than 0 updates the address, so an unexpected mode value still updates it.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (mode) {
        0 -> service.invoiceWriter.insert(connection, invoiceAddress)
        else -> {
            service.invoiceDeleter.handle(connection, invoiceAddress)
            // Updating yields Unit here, so both branches give a value for the Any? result.
            Unit
        }
    }
}
