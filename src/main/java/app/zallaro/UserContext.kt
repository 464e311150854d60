/*
 * Carries a WorkManager and a user id as read-only properties.
 */
package app.zallaro

import app.remoteconfig.RemoteFlagSource
import androidx.work.WorkManager

class UserContext(
    val userStore: WorkManager,
    remoteFlagSource: RemoteFlagSource,
    val userId: String,
)
