/*
 * Implements the recently viewed DAO over Room's connection API. getLastViewed returns a flow that
 * runs its query again whenever last_viewed changes. insert upserts through an adapter pair, and
 * deleteOld trims the table to the KEEP newest rows; each write runs in performSuspending on a
 * writable connection in a transaction. Every prepared statement is closed in a finally block.
 * Rows are mapped by column name, and latitude and longitude are read as longs and converted
 * through CoordinateMicros.fromMicros.
 */
package app.ui.dispatch

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.favorite.AddressInfoEntity
import app.favorite.LastViewedEntity
import app.payment.store.EntityUpdateAdapter
import app.payment.store.StoreEntityInsertAdapter
import app.support.CoordinateMicros
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FavoritesDaoRecord_Impl(
  public val database: RoomDatabase,
) : FavoritesDaoRecord() {
  /**
   * upsert tries an insert first and, on a unique-key conflict, updates the existing row instead,
   * so viewing a station again replaces its old row.
   */
  private val upsertAdapter: EntityUpsertAdapter<Any> =
      EntityUpsertAdapter(StoreEntityInsertAdapter(database, 3), EntityUpdateAdapter(database, 3))

  public override fun getLastViewed(): Flow<List<LastViewedEntity>> {
    // Sorting by timestamp descending puts the most recent view first in the list.
    val _sql = "SELECT * FROM last_viewed ORDER BY timestamp DESC"
    // The block runs outside a transaction, and the table list makes the flow query again after
    // every write to last_viewed.
    return createFlow(database, false, arrayOf("last_viewed")) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        // Indices are looked up by name, so the column order of the table does not matter; a
        // missing column throws.
        val _columnIndexOfStationId = getColumnIndexOrThrow(_stmt, "station_id")
        val _columnIndexOfIsRoaming = getColumnIndexOrThrow(_stmt, "isRoaming")
        val _columnIndexOfAddressInfo = getColumnIndexOrThrow(_stmt, "addressInfo")
        val _columnIndexOfOperatorName = getColumnIndexOrThrow(_stmt, "operatorName")
        val _columnIndexOfTimestamp = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfLatitude = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude = getColumnIndexOrThrow(_stmt, "longitude")
        val _result = mutableListOf<LastViewedEntity>()
        while (_stmt.step()) {
          // checkNotNull throws if fromMicros yields null, which fails the whole query instead of
          // emitting a row without coordinates.
          val _tmpCoordinates = AddressInfoEntity(
              checkNotNull(CoordinateMicros.fromMicros(_stmt.getLong(_columnIndexOfLatitude))),
              checkNotNull(CoordinateMicros.fromMicros(_stmt.getLong(_columnIndexOfLongitude))))
          // isRoaming is stored as an integer, and any non-zero value reads as true.
          _result.add(LastViewedEntity(
              stationId = _stmt.getText(_columnIndexOfStationId),
              coordinates = _tmpCoordinates,
              isRoaming = _stmt.getLong(_columnIndexOfIsRoaming).toInt() != 0,
              addressInfo = _stmt.getText(_columnIndexOfAddressInfo),
              operatorName = _stmt.getText(_columnIndexOfOperatorName),
              timestamp = _stmt.getLong(_columnIndexOfTimestamp)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insert(entity: LastViewedEntity): Unit =
      performSuspending(database, false, true) { _connection ->
    upsertAdapter.upsert(_connection, entity)
  }

  /**
   * Example with KEEP 10 and 12 rows: the subquery selects the 10 newest station ids and the 2
   * older rows are deleted; with 10 or fewer rows nothing is removed.
   */
  public override suspend fun deleteOld(): Unit = performSuspending(database, false, true) { _connection ->
    val _stmt = _connection.prepare(
        "DELETE FROM last_viewed WHERE station_id NOT IN (SELECT station_id FROM last_viewed ORDER BY timestamp DESC LIMIT ?)")
    try {
      // Binds the LIMIT placeholder; SQLite parameter indices start at 1.
      _stmt.bindLong(1, KEEP.toLong())
      // One step runs the DELETE, which yields no rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
