package de.syletec.ladeapp.features.start

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.BackendUrls
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import stubs.backend.RunningBackend

/**
 * Starts the backend stand-in with the API key of the app's manifest and points the app's base
 * addresses at it; the app reads them when it builds its services, after the test has started.
 */
fun startBackendForApp(): RunningBackend {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val metaData = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData
    val backend = BackendStub.start(apiKey = metaData.getString("de.syletec.liasapp.API_KEY")!!)
    System.setProperty(BackendUrls.BACKEND_URL_KEY, backend.rootUrl)
    System.setProperty(BackendUrls.VERSION_URL_KEY, backend.versionBaseUrl)
    return backend
}

fun stopBackend(backend: RunningBackend) {
    backend.close()
    System.clearProperty(BackendUrls.BACKEND_URL_KEY)
    System.clearProperty(BackendUrls.VERSION_URL_KEY)
}

/**
 * Runs the main looper until [done] holds; calls to the stand-in answer on other threads, so
 * their results reach the main thread only while it keeps running.
 */
fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}
