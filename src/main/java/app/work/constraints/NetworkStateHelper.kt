/*
 * Reads the active network from a ConnectivityManager and packs four flags into an i, in this
 * order: connected, validated, metered and not roaming. TAG labels its debug log.
 */
package app.work.constraints

import M3.i
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Logger

object NetworkStateHelper {

    @JvmField
    val TAG: String = Logger.tagWithPrefix("NetworkStateTracker")

    @JvmStatic
    fun getActiveNetworkState(connectivityManager: ConnectivityManager): i {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        val connected = activeNetworkInfo != null && activeNetworkInfo.isConnected
        var validated = false
        // Reading capabilities can throw SecurityException. It is logged at debug level and
        // validated stays false, so the other flags are still returned.
        try {
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities: NetworkCapabilities? =
                connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            ) {
                validated = true
            }
        } catch (exception: SecurityException) {
            Logger.get().debug(TAG, "Unable to validate active network", exception)
        }
        val metered = connectivityManager.isActiveNetworkMetered
        // With no active network info, both connected and isNotRoaming are false.
        val isNotRoaming = activeNetworkInfo != null && !activeNetworkInfo.isRoaming
        return i(connected, validated, metered, isNotRoaming)
    }
}
