/*
 * Room database contract with a single abstract accessor for the filter DAO.
 */
package de.syletec.ladeapp.features.filter.impl.database

import app.filterdao.FilterDao
import androidx.room.RoomDatabase

abstract class FilterDatabase : RoomDatabase() {
    abstract fun filterDao(): FilterDao
}
