package app.persistence

import android.app.Application
import android.content.pm.PackageManager
import app.auth.AuthInterceptor

/**
 * Reads the backend API key from the manifest meta-data of the interceptor's application; the
 * interceptor resolves it lazily on its first request. Kind 3 of the merged factory it was taken out of.
 */
class ApiKeyLookup(
    @JvmField val interceptor: AuthInterceptor,
    @JvmField val kind: Int,
) : () -> String? {
    override fun invoke(): String? {
        val application = interceptor.target as Application
        val applicationInfo = application.packageManager.getApplicationInfo(
            application.packageName,
            PackageManager.GET_META_DATA
        )
        val metaData = applicationInfo.metaData
        // A missing key stops start-up with an explanation instead of running without a key.
        if (!metaData.containsKey("de.syletec.liasapp.API_KEY")) {
            throw IllegalArgumentException("Meta-Data does not contain de.syletec.liasapp.API_KEY. Make sure to specify `<meta-data android:name=\"de.syletec.liasapp.API_KEY\" />` in your manifest.")
        }
        // Because the key is known to exist, "not-set" comes back only when its value is not a
        // string.
        return metaData.getString("de.syletec.liasapp.API_KEY", "not-set")
    }
}
