package app.ui.dispatch

import app.favorite.LastViewedEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO of database_favorites.last_viewed, the recently viewed stations; the Room implementation is
 * [FavoritesDaoRecord_Impl].
 */
abstract class FavoritesDaoRecord {
    /** The recently viewed stations, newest first; follows every change. */
    abstract fun getLastViewed(): Flow<List<LastViewedEntity>>

    /** Stores a viewed station, replacing an earlier view of the same station. */
    abstract suspend fun insert(entity: LastViewedEntity)

    /** Keeps only the [KEEP] newest rows. */
    abstract suspend fun deleteOld()

    companion object {
        const val KEEP: Int = 10
    }
}
