package app.network.mapping

import app.network.errors.ClientError
import java.io.IOException
import okhttp3.Call
import okhttp3.EventListener
import retrofit2.HttpException
import timber.log.Timber

/**
 * Maps a failed API call to the error the app handles: an HTTP failure becomes a [ClientError]
 * carrying the backend's message id; other failures (no connection, unreadable bodies) are
 * returned unchanged. As the HTTP client's event listener it logs calls that fail in transport.
 */
class MessageIdReader : EventListener() {

    operator fun invoke(messageId: String?, cause: Throwable): Throwable =
        when {
            cause is ClientError -> cause
            cause is HttpException && cause.response() != null -> ClientError(messageId, cause)
            else -> cause
        }

    override fun callFailed(call: Call, ioe: IOException) {
        Timber.d(ioe, "%s %s failed", call.request().method, call.request().url)
    }
}
