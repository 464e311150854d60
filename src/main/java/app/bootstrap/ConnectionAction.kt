package app.bootstrap

import androidx.sqlite.SQLiteConnection
import app.invoice.InvoiceAddressEntity

// Mode 0 saves the address and returns the writer's result; any other mode deletes it.
class ConnectionAction(private val service: ActionCallbacks, private val invoiceAddress: InvoiceAddressEntity, private val mode: Int) : (SQLiteConnection) -> Any? {
    /**
     * Any mode other than 0 deletes the address, so an unexpected mode value still deletes it.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (mode) {
        0 -> service.invoiceWriter.save(connection, invoiceAddress)
        else -> {
            service.invoiceDeleter.delete(connection, invoiceAddress)
            // Deleting yields Unit, so both branches give a value for the Any? result.
            Unit
        }
    }
}
