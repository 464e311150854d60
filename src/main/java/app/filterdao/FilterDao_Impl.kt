/*
 * Reads a filter row by id, turning its stored text into a filter with the database's
 * FilterDaoAdapter, and writes a filter by upsert. Reads run read-only outside a transaction, and
 * writes run in a writable transaction.
 */
package app.filterdao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.dao.InsertBinder
import app.dao.UpdateBinder
import app.filter.FilterDaoAdapter
import app.filter5.FilterEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FilterDao_Impl(
  private val __db: RoomDatabase,
) : FilterDao() {
  public override val filterConverter: Lazy<FilterDaoAdapter> = lazy {
    // If the database was built without a FilterDaoAdapter converter, this fails with
    // IllegalStateException on first use.
    checkNotNull(__db.getTypeConverter(FilterDaoAdapter::class))
  }

  /**
   * The upsert inserts the entity and, on a conflict, updates the existing row instead.
   */
  private val __upsertAdapterOfFilterEntity: EntityUpsertAdapter<Any> =
      EntityUpsertAdapter(InsertBinder(this, 3), UpdateBinder(this, 3))

  public override suspend fun getEntity(filterId: String): FilterEntity? {
    val _sql = "SELECT * FROM filter WHERE filter_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, filterId)
        val _columnIndexOfFilterId = getColumnIndexOrThrow(_stmt, "filter_id")
        val _columnIndexOfFilter = getColumnIndexOrThrow(_stmt, "filter")
        // No matching row gives null, and only the first row is read.
        if (_stmt.step()) {
          FilterEntity(
              _stmt.getText(_columnIndexOfFilterId),
              filterConverter.value.stringToFilter(_stmt.getText(_columnIndexOfFilter)))
        } else {
          null
        }
      } finally {
        // The statement is closed even when binding, the column lookup or the conversion throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun setEntity(entity: FilterEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfFilterEntity.upsert(_connection, entity)
  }
}
