/*
 * Upserts the given items on a connection through one of dao's caches, picked by kind: 0 relation,
 * 1 document, any other value provider.
 */
package app.dao

import androidx.sqlite.SQLiteConnection

class WriteFunction(
    private val dao: CustomerAggregateDao,
    private val items: List<Any>,
    private val kind: Int
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) = when (kind) {
        0 -> dao.relationCache.upsert(connection, items)
        1 -> dao.documentCache.upsert(connection, items)
        else -> dao.providerCache.upsert(connection, items)
    }
}
