package app.config

import android.content.Context
import android.content.pm.PackageManager

/**
 * Base addresses of the app's backend and of the host that publishes the current version. A
 * system property or a manifest meta-data entry of the same name can point them at another host
 * (for example a local stand-in); without one the addresses written here are used.
 */
object BackendUrls {
    const val BACKEND_URL_KEY = "de.syletec.ladeapp.BACKEND_URL"
    const val VERSION_URL_KEY = "de.syletec.ladeapp.VERSION_URL"

    fun backendUrl(context: Context): String =
        setting(context, BACKEND_URL_KEY) ?: "https://backend.service.example/"

    fun versionUrl(context: Context): String =
        setting(context, VERSION_URL_KEY) ?: "https://version.service.example/"

    /**
     * The system property wins over the meta-data, so a test can set it before the app starts.
     */
    private fun setting(context: Context, key: String): String? {
        System.getProperty(key)?.let { return it }
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData
        return metaData?.getString(key)
    }
}
