package app.dao

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection

/**
 * Fills the lists of the given map in place. Kinds other than 0 and 1 read customers.
 */
class MapLoaderFunction(
    private val dao: CustomerAggregateDao,
    private val connection: SQLiteConnection,
    private val kind: Int
) : (ArrayMap<String, MutableList<Any>>) -> Unit {
    override fun invoke(map: ArrayMap<String, MutableList<Any>>) = when (kind) {
        0 -> dao.readProviders(connection, map)
        1 -> dao.readDocumentAcceptances(connection, map)
        else -> dao.readCustomers(connection, map)
    }
}
