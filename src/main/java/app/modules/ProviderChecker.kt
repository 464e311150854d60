package app.modules

import android.content.Context

/** Reports the versions of a named module: the one installed with the app and the remote one. */
interface ProviderChecker {
    fun getLocalVersion(context: Context, providerName: String): Int

    fun getRemoteVersion(context: Context, providerName: String, allowRemote: Boolean): Int
}

/**
 * Outcome of a module version check: both versions as read, and [status] -1 (use the local
 * module), 1 (use the remote one) or 0 (none).
 */
class ProviderCheckResult {
    @JvmField
    var localVersion: Int = 0

    @JvmField
    var remoteVersion: Int = 0

    @JvmField
    var status: Int = 0
}
