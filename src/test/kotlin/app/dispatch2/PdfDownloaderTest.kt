/*
 * Drives PdfDownloader against Robolectric's shadow DownloadManager. The test plays the manager's
 * part by writing the destination file, marking the request successful and broadcasting its
 * completion. Each downloader is invoked with a token and returns a flow of DownloadResult. That
 * flow is collected on the main dispatcher while idleUntil waits for the expected effect.
 */
package app.dispatch2

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.util.Pair
import androidx.test.core.app.ApplicationProvider
import app.api.idleUntil
import app.holder2.ContextPreferences
import app.ui.map.SyncState
import de.syletec.ladeapp.features.start.forgetFileProviderRoots
import download.DownloadResult
import download.DownloadSuccess
import functions.IndexedFunction
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An invoice's PDF is downloaded with the user's token once, into the app's external cache (where a device's download manager can write), then opened from the cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfDownloaderTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val manager = shadowOf(app.getSystemService(DownloadManager::class.java))

    /** The download environment as ComponentProvider builds it for BillingViewModel. */
    private val env = SyncState().apply {
        development = app
        window = lazy(IndexedFunction(13))
        maxFrameSkip = ContextPreferences(app)
    }
    private val url = "https://backend.service.example/client-api/api/v1/users/invoices/1e70/attachments/invoice.pdf"

    @Test
    fun invoicePdfIsDownloadedWithTheTokenThenOpenedFromTheCache() {
        forgetFileProviderRoots()
        val results = mutableListOf<DownloadResult>()
        CoroutineScope(Dispatchers.Main).launch { PdfDownloader(env, "invoices", url, "Rechnung")("token-1").collect { results += it } }
        // Exactly one request must be queued before the test inspects it; index 0 is that request.
        assertTrue(idleUntil { manager.requestCount == 1 })
        val request = shadowOf(manager.getRequest(0))
        assertTrue(Pair("Authorization", "Bearer token-1") in request.requestHeaders)
        // The destination lies in the invoices folder of the external cache, the folder name the
        // downloader was given.
        assertEquals(File(app.externalCacheDir, "invoices"), File(request.destination.path!!).parentFile)

        File(request.destination.path!!).writeText("%PDF-1.4")
        request.status = DownloadManager.STATUS_SUCCESSFUL
        // Id 0 is the same id getRequest(0) looked up above, so the broadcast completes that one
        // request.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        assertTrue(idleUntil { results.isNotEmpty() })
        val opened = results.single() as DownloadSuccess

        // A second downloader with another token finds the finished file and emits an equal
        // success at once; the request count staying at one shows nothing was downloaded again.
        assertEquals(opened, runBlocking { PdfDownloader(env, "invoices", url, "Rechnung")("token-2").first() })
        assertEquals(1, manager.requestCount)
    }

    /** A PDF that is still being written is not opened: a second request downloads it again. */
    @Test
    fun aPdfStillBeingWrittenIsNotOpened() {
        forgetFileProviderRoots()
        val results = mutableListOf<DownloadResult>()
        CoroutineScope(Dispatchers.Main).launch { PdfDownloader(env, "invoices", url, "Rechnung")("token-1").collect {} }
        assertTrue(idleUntil { manager.requestCount == 1 })
        // The file is written, but the request is never marked successful nor announced, so it
        // remains an unfinished download.
        File(shadowOf(manager.getRequest(0)).destination.path!!).writeText("%PDF-1")

        CoroutineScope(Dispatchers.Main).launch { PdfDownloader(env, "invoices", url, "Rechnung")("token-2").collect { results += it } }
        // The second downloader queues its own request instead of emitting the partial file, and
        // no result arrives.
        assertTrue(idleUntil { manager.requestCount == 2 })
        assertTrue(results.isEmpty())
    }
}
