package download

import java.io.IOException

/** What a download reports while it runs and when it ends. */
sealed class DownloadResult

/** The download failed with [exception]. */
class DownloadFailure(val exception: Throwable) : DownloadResult() {
    override fun toString(): String = "Failure(exception=$exception)"
}

/** The download is running; [fraction] of the bytes are in, from 0 to 1. */
class Progress(val fraction: Float) : DownloadResult() {
    override fun toString(): String = "Progress(progress=$fraction)"
}

/** The server answered a download with an HTTP error; [description] names the code and URI. */
class CardsRoute(val description: String) : IOException(description)
