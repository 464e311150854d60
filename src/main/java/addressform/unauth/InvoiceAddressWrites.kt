package addressform.unauth

import androidx.room.util.performSuspending
import app.bootstrap.ConnectionAction
import app.bootstrap.ServiceWiring
import app.invoice.InvoiceAddressEntity

/** Inserts a new invoice address (the DAO's insert adapter). */
internal suspend fun ServiceWiring.addInvoice(entity: InvoiceAddressEntity) {
    performSuspending(host, false, true, ConnectionAction(this, entity, 0))
}

/** Overwrites the stored invoice address with the same id (the DAO's update adapter). */
internal suspend fun ServiceWiring.updateInvoice(entity: InvoiceAddressEntity) {
    performSuspending(host, false, true, ConnectionAction(this, entity, 1))
}
