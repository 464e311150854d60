/*
 * Turns a download result into a view intent and shows it through the system chooser; any result
 * other than DownloadSuccess is ignored.
 */
package app.dao2

import android.content.Context
import android.content.Intent
import download.DownloadResult
import download.DownloadSuccess

class UriChooserLambda(private val context: Context) {
    operator fun invoke(action: DownloadResult) {
        when (action) {
            is DownloadSuccess -> {
                val bubble = Intent(Intent.ACTION_VIEW)
                    .setData(action.uri)
                    .putExtra(Intent.EXTRA_STREAM, action.uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // A null title leaves the chooser with its default heading.
                val shareIntent = Intent.createChooser(bubble, null)
                context.startActivity(shareIntent)
            }
            else -> {}
        }
    }
}
