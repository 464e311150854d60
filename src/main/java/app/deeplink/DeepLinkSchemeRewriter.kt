package app.deeplink

import android.net.Uri

/**
 * Creates URIs with the correct scheme for deep links.
 */
class DeepLinkSchemeRewriter(private val scheme: String) {

    /**
     * Only the scheme is replaced; host, path and query are kept unchanged.
     */
    fun withScheme(uri: Uri): Uri =
        uri.buildUpon()
            .scheme(scheme)
            .build()

    companion object {
        internal val apiPathSegments = listOf("ladeapp-api", "api", "v1", "deeplink")
    }
}
