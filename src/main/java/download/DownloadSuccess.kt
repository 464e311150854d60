/*
 * Carries the destination URI of a finished download. Equality and hashing depend on that URI
 * alone, so two results with the same URI compare equal.
 */
package download

import android.net.Uri

public class DownloadSuccess(public val uri: Uri) : DownloadResult() {

    override fun toString(): String = "Success(destinationUri=$uri)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadSuccess) return false

        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

}
