package de.syletec.ladeapp.features.user.impl.database

import app.charging4.Profile
import app.model.ProfileWithCustomers
import app.model.ProviderEntity
import kotlinx.coroutines.flow.Flow

/**
 * The per-user profile store: the profile with its customers, their providers and the documents
 * still to accept. Its implementation is app.dao.CustomerAggregateDao.
 */
abstract class ProfileDao {
    /** The providers the profile has customers with, by name; follows every change. */
    abstract fun observeProviders(profileId: String): Flow<List<ProviderEntity>>

    /** The profile with its customers, or null while none is stored; follows every change. */
    abstract fun observeProfile(profileId: String): Flow<ProfileWithCustomers?>

    /** The stored profile with its customers, or null. */
    abstract suspend fun findProfile(profileId: String): ProfileWithCustomers?

    /** Writes the profile, its customers, providers and document acceptances. */
    abstract suspend fun saveProfile(profile: Profile)
}
