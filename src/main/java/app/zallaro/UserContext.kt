package app.zallaro

import app.remoteconfig.RemoteFlagSource
import androidx.work.WorkManager as UserStore

/**
 * remoteFlagSource is only a constructor parameter and is not stored.
 */
class UserContext(
    val userStore: UserStore,
    remoteFlagSource: RemoteFlagSource,
    val userId: String,
)
