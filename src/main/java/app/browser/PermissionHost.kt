@file:OptIn(ExperimentalPermissionsApi::class)

package app.browser

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import timber.log.Timber

/** The statuses of a permission request, one per permission. */
internal typealias PermissionStatuses = ImmutableList<PermissionGrantStatus>

/** Starts a permission request (e.g. the screen's activity-result launcher). */
fun interface PermissionRequester {
    fun request()
}

/**
 * The permission flow of a screen (the host of the permission lambdas): [items] holds the
 * statuses last reported, [callback] takes the statuses once every permission is granted and
 * hands them to [onAllGranted], and [handle] starts each requester that becomes available.
 */
internal class PermissionHost(private val onAllGranted: (List<PermissionGrantStatus>) -> Unit) {
    val items: MutableState<PermissionStatuses?> = mutableStateOf(null)

    fun callback(statuses: List<PermissionGrantStatus>) {
        items.value = statuses.toImmutableList()
        onAllGranted(statuses)
    }

    /** A null requester (none attached yet) starts nothing. */
    fun handle(requester: PermissionRequester?) {
        requester?.request()
    }
}

/** The permission status values the lambdas compare with. */
internal object PermissionFlags {
    val GRANTED: PermissionStatus = PermissionStatus.Granted
}

/** Debug log of the permission flow. */
internal object PermissionLog {
    val instance: PermissionLog get() = this

    fun log(message: String = "permission request state changed") {
        Timber.d(message)
    }
}
