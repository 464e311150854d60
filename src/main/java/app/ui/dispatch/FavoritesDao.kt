package app.ui.dispatch

import app.favorite.FavoriteEntity
import kotlinx.coroutines.flow.Flow

/** DAO of database_favorites.favorite; the Room implementation is [FavoritesDao_Impl]. */
abstract class FavoritesDao {
    /** The favourites, for the set of favourite station ids; follows every change. */
    abstract fun getFavoriteIds(): Flow<List<FavoriteEntity>>

    /** The favourites; follows every change. */
    abstract fun getFavorites(): Flow<List<FavoriteEntity>>

    /** Stores a favourite, replacing one of the same station. */
    abstract suspend fun insert(entity: FavoriteEntity)

    abstract suspend fun delete(stationId: String)
}
