/*
 * Checks that DeepLinkSchemeRewriter.withScheme replaces only a URI's scheme with the one it was
 * built with, and leaves host, path and query as parsed.
 */
package app.deeplink

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkSchemeRewriterTest {

    @Test
    fun withSchemeKeepsHostPathAndQuery() {
        val uri = Uri.parse("https://backend.example/ladeapp-api/api/v1/deeplink/station?stationId=42")

        val rewritten = DeepLinkSchemeRewriter("ladeapp").withScheme(uri)

        assertEquals("ladeapp://backend.example/ladeapp-api/api/v1/deeplink/station?stationId=42", rewritten.toString())
    }
}
