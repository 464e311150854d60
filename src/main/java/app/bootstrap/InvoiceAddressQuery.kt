/*
 * Reads or deletes one invoice_address row by UUID. Mode 0 maps the row into an
 * InvoiceAddressEntity with its embedded address, and any other mode deletes the row. The
 * constructor used fixes the mode. Each invoke prepares, binds, steps and closes its own
 * statement, so nothing is kept between calls.
 */
package app.bootstrap

import androidx.room.util.convertUUIDToByte
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.charging4.Country
import app.invoice.AddressEmbedded
import app.invoice.InvoiceAddressEntity
import java.nio.ByteBuffer
import java.util.UUID

/**
 * The two-argument constructor sets mode 0 and ignores its service argument; the one-argument
 * constructor sets mode 1.
 */
class InvoiceAddressQuery private constructor(private val mode: Int, private val uuid: UUID) : (SQLiteConnection) -> Any {
    // Loads the address with the given id.
    constructor(uuid: UUID, service: ServiceWiring) : this(0, uuid)

    // Deletes the address with the given id.
    constructor(uuid: UUID) : this(1, uuid)

    /**
     * Returns the entity in mode 0 and Unit otherwise, so callers must cast the result according
     * to the mode they chose.
     */
    override fun invoke(connection: SQLiteConnection): Any {
        if (mode == 0) {
            val statement = connection.prepare("SELECT * from invoice_address WHERE id = ?")
            try {
                statement.bindBlob(1, convertUUIDToByte(uuid))
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val firstNameIndex = getColumnIndexOrThrow(statement, "firstName")
                val lastNameIndex = getColumnIndexOrThrow(statement, "lastName")
                val isCompanyUserIndex = getColumnIndexOrThrow(statement, "isCompanyUser")
                val companyNameIndex = getColumnIndexOrThrow(statement, "companyName")
                val emailIndex = getColumnIndexOrThrow(statement, "email")
                val taxIdIndex = getColumnIndexOrThrow(statement, "taxId")
                val isDefaultIndex = getColumnIndexOrThrow(statement, "isDefault")
                val streetNameIndex = getColumnIndexOrThrow(statement, "streetName")
                val houseNumberIndex = getColumnIndexOrThrow(statement, "houseNumber")
                val cityIndex = getColumnIndexOrThrow(statement, "city")
                val zipCodeIndex = getColumnIndexOrThrow(statement, "zipCode")
                val countryIndex = getColumnIndexOrThrow(statement, "country")
                // A missing row throws IllegalStateException instead of giving null, and the index
                // lookups above already throw if a named column is absent.
                check(statement.step()) { "The query result was empty, but expected a single row to return a NON-NULL object of type <de.syletec.ladeapp.features.invoiceaddress.`impl`.database.model.InvoiceAddressEntity>." }
                // The id blob is read as two big-endian longs, most significant first, to rebuild
                // the UUID; integer flags count any non-zero value as true, and only companyName
                // and taxId are read as possibly NULL.
                val queryResult = InvoiceAddressEntity(id = ByteBuffer.wrap(statement.getBlob(idIndex)).let { buf ->
                        UUID(buf.getLong(), buf.getLong())
                    }, firstName = statement.getText(firstNameIndex),
                    lastName = statement.getText(lastNameIndex),
                    isCompanyUser = (statement.getLong(isCompanyUserIndex).toInt() != 0),
                    companyName = if (statement.isNull(companyNameIndex)) null else statement.getText(companyNameIndex),
                    email = statement.getText(emailIndex),
                    taxId = if (statement.isNull(taxIdIndex)) null else statement.getText(taxIdIndex),
                    address = AddressEmbedded(streetName = statement.getText(streetNameIndex),
                                houseNumber = statement.getText(houseNumberIndex),
                                city = statement.getText(cityIndex),
                                zipCode = statement.getText(zipCodeIndex),
                                country = Country.fromCode(statement.getText(countryIndex))),
                    isDefault = (statement.getLong(isDefaultIndex).toInt() != 0))
                return queryResult
            } finally {
                // Closing in finally releases the statement even when check or one of the getters
                // throws.
                statement.close()
            }
        }
        // Reached only when mode is not 0, since the read branch either returns or throws.
        val statement = connection.prepare("DELETE FROM invoice_address WHERE id = ?")
        try {
            statement.bindBlob(1, convertUUIDToByte(uuid))
            // One step runs the delete; an id with no matching row deletes nothing and still
            // succeeds.
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }
}
