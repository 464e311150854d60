package de.syletec.ladeapp.features.user.impl

import app.charging.provider.UserRepository

/** What [ProfileSyncWorker] needs from the signed-in user's component. */
interface ProfileSyncEntryPoint {
    fun userRepository(): UserRepository
}
