/*
 * Handles DownloadManager completion broadcasts for one download id by querying the manager for
 * that download's row and sending a DownloadResult that matches its status to the producer. Each
 * send runs inside runBlocking, so onReceive blocks until the channel accepts the value.
 */
package download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.error.AppException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.runBlocking

class DownloadReceiver(
    private val downloadId: Long,
    private val manager: DownloadManager,
    private val producer: ProducerScope<DownloadResult>,
    private val uri: Uri,
) : BroadcastReceiver() {

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // Broadcasts with other actions or other download ids are ignored, and a missing id extra
        // reads as 0.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE != intent.action) return
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L)
        if (id != downloadId) return

        val query = DownloadManager.Query().setFilterById(id)
        val cursor = manager.query(query)
        // A missing or unreadable row is reported as a failure, and the cursor is closed before
        // returning.
        if (cursor.count <= 0 || !cursor.moveToFirst()) {
            cursor.close()
            runBlocking {
                producer.send(DownloadFailure(IllegalStateException("Empty result")))
            }
            return
        }

        when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
            DownloadManager.STATUS_FAILED -> {
                val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                // Reasons in 100..599 are treated as HTTP status codes and reported with the
                // download's URI, or "unknown" when that column is absent. Any other reason
                // becomes an AppException.
                if (reason in 100..599) {
                    val uri = cursor.getColumnIndex(DownloadManager.COLUMN_URI)
                        .let { if (it != -1) cursor.getString(it) else "unknown" }
                    runBlocking {
                        val errorMessage = "HTTP error code: $reason URI: ${uri!!}"
                        val exception = CardsRoute(description = errorMessage)
                        producer.send(DownloadFailure(exception))
                    }
                } else {
                    runBlocking {
                        producer.send(DownloadFailure(AppException("Reason: $reason")))
                    }
                }
            }

            DownloadManager.STATUS_SUCCESSFUL -> runBlocking(Dispatchers.IO) {
                producer.send(DownloadSuccess(uri))
            }

            DownloadManager.STATUS_RUNNING -> {
                val totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val bytesSoFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                // Progress is a fraction, not a percentage. For example, 50 of 200 bytes gives
                // 50*100/200 = 25, and dividing by 100 gives 0.25.
                val progress = (bytesSoFar * 100f / totalBytes) / 100
                runBlocking {
                    producer.send(Progress(progress))
                }
            }
        }
        // Every status branch reaches this line, including statuses not matched above, which send
        // nothing.
        cursor.close()
    }
}
