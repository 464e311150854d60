/*
 * Immutable state of the force-update screen. withDownloading sets the downloading flag and always
 * clears inAppAvailable in the same copy.
 */
package app.forceupdate.ui

data class ForceUpdateUiState(
    val versionCode: Int?,
    val immediateUpdateCheckLoading: Boolean,
    val inAppAvailable: Boolean,
    val downloading: Boolean,
) {
    fun withDownloading(downloading: Boolean): ForceUpdateUiState =
        copy(downloading = downloading, inAppAvailable = false)
}
