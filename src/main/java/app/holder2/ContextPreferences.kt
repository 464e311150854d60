package app.holder2

import android.app.DownloadManager
import android.content.Context
import java.io.File

/**
 * Where invoice downloads go (BillingViewModel's download environment): the app's external cache
 * directory (the system download manager cannot write to the app's internal storage) and the
 * system download manager of [context].
 */
class ContextPreferences(val context: Context) {
    val cacheDir: File
        get() = context.externalCacheDir!!

    val downloadManager: DownloadManager
        get() = context.getSystemService(DownloadManager::class.java)!!
}
