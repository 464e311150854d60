package app.charging

import accountdata.ProfileRepository
import app.charging.provider.UserRepository

/**
 * The default charging card a user's repository keeps, as ShutdownLambda clears it (its
 * "sessionStore"): an empty id is stored as no default.
 */
internal class DefaultCardStore(private val repository: UserRepository) {
    /** Removes the default card; afterwards the user has none (defaultChargingCardId is null). */
    suspend fun clear() = repository.setDefaultChargingCard("")
}

/** The default-card store of this repository. */
internal val ProfileRepository.sessionStore: DefaultCardStore get() = DefaultCardStore(this)
