package download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Enqueues [request] when collected and emits what the download reports; [uri] is the file's
 * content URI that a success carries.
 */
fun DownloadManager.createDownloader(
    request: DownloadManager.Request,
    uri: Uri,
    context: Context,
): Flow<DownloadResult> = callbackFlow {
    enqueue(this@createDownloader, request, uri, context)
}
