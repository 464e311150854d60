/*
 * Implements the favourites DAO over Room's connection API. Both read methods return a flow that
 * runs SELECT * FROM favorite again whenever that table changes and maps each row through
 * readFavorites. insert upserts through an insert adapter with an update fallback, and delete
 * removes the row of one station id; both run in a writable transaction. Coordinates are rebuilt
 * from two stored longs via CoordinateMicros.fromMicros.
 */
package app.ui.dispatch

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.favorite.AddressInfoEntity
import app.favorite.FavoriteEntity
import app.payment.store.EntityUpdateAdapter
import app.payment.store.StoreEntityInsertAdapter
import app.support.CoordinateMicros
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FavoritesDao_Impl(
  public val database: RoomDatabase,
) : FavoritesDao() {
  /**
   * On a key conflict, upsert updates the existing favourite instead of failing, so storing the
   * same station twice leaves one row.
   */
  private val upsertAdapter: EntityUpsertAdapter<Any> =
      EntityUpsertAdapter(StoreEntityInsertAdapter(database, 2), EntityUpdateAdapter(database, 2))

  /**
   * Returns the same full rows as getFavorites, so the caller has to take the ids from the
   * entities.
   */
  public override fun getFavoriteIds(): Flow<List<FavoriteEntity>> = getFavorites()

  public override fun getFavorites(): Flow<List<FavoriteEntity>> {
    // The query has no ORDER BY, so the row order is whatever SQLite returns.
    val _sql = "SELECT * FROM favorite"
    return createFlow(database, false, arrayOf("favorite")) { _connection ->
      readFavorites(_connection, _sql)
    }
  }

  public override suspend fun insert(entity: FavoriteEntity): Unit =
      performSuspending(database, false, true) { _connection ->
    upsertAdapter.upsert(_connection, entity)
  }

  /**
   * Deleting an id that has no row changes nothing and does not throw.
   */
  public override suspend fun delete(stationId: String): Unit =
      performSuspending(database, false, true) { _connection ->
    val _stmt = _connection.prepare("DELETE FROM favorite WHERE station_id = ?")
    try {
      // Parameter indices start at 1.
      _stmt.bindText(1, stationId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs on the connection the flow block receives. The statement is closed in finally even when a
   * column lookup or checkNotNull throws.
   */
  private fun readFavorites(_connection: SQLiteConnection, _sql: String): List<FavoriteEntity> {
    val _stmt = _connection.prepare(_sql)
    try {
      val _columnIndexOfStationId = getColumnIndexOrThrow(_stmt, "station_id")
      val _columnIndexOfIsRoaming = getColumnIndexOrThrow(_stmt, "isRoaming")
      val _columnIndexOfAddressInfo = getColumnIndexOrThrow(_stmt, "addressInfo")
      val _columnIndexOfOperatorName = getColumnIndexOrThrow(_stmt, "operatorName")
      val _columnIndexOfLatitude = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude = getColumnIndexOrThrow(_stmt, "longitude")
      val _result = mutableListOf<FavoriteEntity>()
      while (_stmt.step()) {
        // A null coordinate from fromMicros throws IllegalStateException and ends the query.
        val _tmpCoordinates = AddressInfoEntity(
            checkNotNull(CoordinateMicros.fromMicros(_stmt.getLong(_columnIndexOfLatitude))),
            checkNotNull(CoordinateMicros.fromMicros(_stmt.getLong(_columnIndexOfLongitude))))
        // isRoaming reads any non-zero integer as true.
        _result.add(FavoriteEntity(
            stationId = _stmt.getText(_columnIndexOfStationId),
            coordinates = _tmpCoordinates,
            isRoaming = _stmt.getLong(_columnIndexOfIsRoaming).toInt() != 0,
            addressInfo = _stmt.getText(_columnIndexOfAddressInfo),
            operatorName = _stmt.getText(_columnIndexOfOperatorName)))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
