/*
 * Enqueues a DownloadManager request and relays its completion broadcasts into the calling
 * producer's channel through a DownloadReceiver bound to the returned id. The receiver stays
 * registered until the channel closes.
 */
package download

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat

internal suspend fun ProducerScope<DownloadResult>.enqueue(
    manager: DownloadManager,
    request: DownloadManager.Request,
    uri: Uri,
    context: Context,
) {
    // The receiver filters broadcasts by this id, so enqueueing has to happen first.
    val id = manager.enqueue(request)
    val receiver = DownloadReceiver(id, manager, producer = this@enqueue, uri = uri)

    // Listen for broadcasts
    withContext(Dispatchers.Main) {
        val action = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        ContextCompat.registerReceiver(context, receiver, action, 2)
    }

    awaitClose {
        context.unregisterReceiver(receiver)
    }
}
