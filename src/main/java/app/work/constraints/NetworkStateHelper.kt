package app.work.constraints

import H3.z
import M3.i
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkStateHelper {

    @JvmField
    val TAG: String = z.g("NetworkStateTracker")

    @JvmStatic
    fun getActiveNetworkState(connectivityManager: ConnectivityManager): i {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo means there is no active network, so connected and isNotRoaming
        // are both false.
        val connected = activeNetworkInfo != null && activeNetworkInfo.isConnected
        var validated = false
        // A SecurityException only leaves validated false. It is logged, and the other three
        // values are still returned.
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
            z.e().d(TAG, "Unable to validate active network", exception)
        }
        val metered = connectivityManager.isActiveNetworkMetered
        val isNotRoaming = activeNetworkInfo != null && !activeNetworkInfo.isRoaming
        return i(connected, validated, metered, isNotRoaming)
    }
}
