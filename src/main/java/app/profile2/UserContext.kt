/*
 * Holds the WorkManager and user id; the remote flag source is not kept.
 */
package app.profile2

import app.remoteconfig.RemoteFlagSource
import androidx.work.WorkManager

internal class UserContext(
    public val store: WorkManager,
    remoteFlagSource: RemoteFlagSource,
    public val userId: String,
)
