package de.syletec.ladeapp.features.user.impl.database

import androidx.room.RoomDatabase

/**
 * Room database of one user ("user_database_<userId>"), version 4: profile_entity,
 * customer_entity, provider_entity and document_acceptance_entity.
 */
abstract class ProfileDatabase : RoomDatabase() {
    abstract fun profileDao(): ProfileDao
}
