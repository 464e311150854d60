/*
 * Fetches a PDF into a cache subfolder named by path and reports progress as a flow of download
 * results. The file name is a hex digest of the URL. If that file already exists, a single success
 * is returned at once. Otherwise the system download manager writes to a .part file, sending a
 * bearer token header. The flow renames the .part file to its final name on success.
 */
package app.dispatch2

import android.app.DownloadManager
import android.net.Uri
import androidx.core.content.FileProvider
import app.ui.map.SyncState
import app.holder2.ContextPreferences
import download.DownloadResult
import download.DownloadSuccess
import download.createDownloader
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

internal class PdfDownloader(
    private val env: SyncState,
    private val path: String,
    private val url: String,
    private val title: String
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(
        token: String
    ): Flow<DownloadResult> {
        // The same URL always gives the same name, so a later call for that URL finds the cached
        // file; the hash algorithm comes from env.
        val digest = env.messageDigest.value.digest(url.toByteArray(Charsets.UTF_8)).toHexString()
        val fileName = "$digest.pdf"
        val uri = Uri.parse(url)

        val tokenHeader = "Bearer $token"

        val storage = env.storage as ContextPreferences
        // mkdirs creates the path subfolder if it is missing; its result is ignored.
        val cacheFile = File(storage.cacheDir, path)
            .also { it.mkdirs() }
            .let { File(it, fileName) }
        // The download manager writes here; the file is renamed to cacheFile only once complete.
        val partFile = File(cacheFile.path + ".part")

        val context = storage.context
        // The content URI points at the final file even before it exists, so it stays valid once
        // the rename has happened.
        val fileUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", cacheFile)

        // A file from an earlier download is reused as it is
        if (cacheFile.exists()) {
            return flowOf(DownloadSuccess(fileUri))
        }

        val request = DownloadManager.Request(uri)
            .setTitle(title)
            .addRequestHeader("Authorization", tokenHeader)
            .setDestinationUri(Uri.fromFile(partFile))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        // The rename runs only as the returned flow is collected; without collection, the .part
        // file keeps its name.
        return storage.downloadManager.createDownloader(request, fileUri, context)
            .onEach { if (it is DownloadSuccess) partFile.renameTo(cacheFile) }
    }
}
