package app.holder2

import android.app.DownloadManager
import android.content.Context
import java.io.File

/**
 * Where invoice downloads go (BillingViewModel's download environment): the app's cache directory
 * and the system download manager of [context].
 */
class ContextPreferences(val context: Context) {
    val cacheDir: File
        get() = context.cacheDir

    val downloadManager: DownloadManager
        get() = context.getSystemService(DownloadManager::class.java)!!
}
