/*
 * Room database for invoice addresses, whose only abstract accessor returns a ServiceWiring.
 */
package de.syletec.ladeapp.features.invoiceaddress.impl.database

import androidx.room.RoomDatabase
import app.bootstrap.ServiceWiring

internal abstract class InvoiceAddressDatabase : RoomDatabase() {
    abstract fun invoiceAddressDao(): ServiceWiring
}
