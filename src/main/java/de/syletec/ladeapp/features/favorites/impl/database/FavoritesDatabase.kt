/*
 * Room database contract with two abstract DAO accessors, both supplied lazily by
 * FavoritesDatabase_Impl.
 */
package de.syletec.ladeapp.features.favorites.impl.database

import app.ui.dispatch.FavoritesDao
import app.ui.dispatch.FavoritesDaoRecord
import androidx.room.RoomDatabase

abstract class FavoritesDatabase : RoomDatabase() {
    abstract fun favoriteDao(): FavoritesDao

    abstract fun lastViewedDao(): FavoritesDaoRecord
}
