package app.dao2

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.bootstrap.ServiceWiring
import app.charging4.Country
import app.invoice.AddressEmbedded
import app.invoice.InvoiceAddressEntity
import java.nio.ByteBuffer
import java.util.UUID

/**
 * Queries of the invoice-address DAO, run on a connection by Room's performSuspending/createFlow.
 * Kind 20 clears the default flag of every stored address (before a new default is written);
 * kind 21 reads all rows as [InvoiceAddressEntity] list.
 */
class DaoQuery(private val kind: Int) : (SQLiteConnection) -> Any {

    /** The DAO is not kept; the query only needs the connection. */
    constructor(service: ServiceWiring, kind: Int) : this(kind)

    override fun invoke(connection: SQLiteConnection): Any = when (kind) {
        20 -> {
            val statement = connection.prepare("UPDATE invoice_address SET isDefault = 0")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        else -> {
            val statement = connection.prepare("SELECT * FROM invoice_address")
            try {
                val rows = ArrayList<InvoiceAddressEntity>()
                while (statement.step()) {
                    rows.add(readInvoiceAddress(statement))
                }
                rows
            } finally {
                statement.close()
            }
        }
    }
}

/** One invoice_address row; the id blob holds two big-endian longs, most significant first. */
internal fun readInvoiceAddress(statement: SQLiteStatement): InvoiceAddressEntity {
    fun column(name: String) = androidx.room.util.getColumnIndexOrThrow(statement, name)
    val companyName = column("companyName")
    val taxId = column("taxId")
    val id = ByteBuffer.wrap(statement.getBlob(column("id")))
    return InvoiceAddressEntity(
        id = UUID(id.getLong(), id.getLong()),
        firstName = statement.getText(column("firstName")),
        lastName = statement.getText(column("lastName")),
        isCompanyUser = statement.getLong(column("isCompanyUser")) != 0L,
        companyName = if (statement.isNull(companyName)) null else statement.getText(companyName),
        email = statement.getText(column("email")),
        taxId = if (statement.isNull(taxId)) null else statement.getText(taxId),
        address = AddressEmbedded(
            streetName = statement.getText(column("streetName")),
            houseNumber = statement.getText(column("houseNumber")),
            city = statement.getText(column("city")),
            zipCode = statement.getText(column("zipCode")),
            country = Country.fromCode(statement.getText(column("country"))),
        ),
        isDefault = statement.getLong(column("isDefault")) != 0L,
    )
}
