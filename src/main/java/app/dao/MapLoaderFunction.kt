/*
 * Hands a key map to one of dao's readers, picked by kind: 0 reads providers, 1 document
 * acceptances and any other value customers, all on the connection fixed at construction, after
 * casting the map to that reader's value type.
 */
package app.dao

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import app.model.CustomerAndProvider
import app.model.DocumentAcceptanceEntity
import app.model.ProviderEntity

class MapLoaderFunction(
    private val dao: CustomerAggregateDao,
    private val connection: SQLiteConnection,
    private val kind: Int
) : (ArrayMap<String, MutableList<Any>>) -> Unit {
    // The map's values are of the type the chosen reader fills.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(map: ArrayMap<String, MutableList<Any>>) = when (kind) {
        0 -> dao.readProviders(connection, map as ArrayMap<String, ProviderEntity?>)
        1 -> dao.readDocumentAcceptances(connection, map as ArrayMap<String, MutableList<DocumentAcceptanceEntity>>)
        else -> dao.readCustomers(connection, map as ArrayMap<String, MutableList<CustomerAndProvider>>)
    }
}
