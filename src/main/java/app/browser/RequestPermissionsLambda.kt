/*
 * Collects the requester state as a snapshot flow, handing each changed value, null included, to
 * the host; suspends until cancelled.
 */
package app.browser

import app.browser.PermissionHost as OwnerHolder
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

internal class RequestPermissionsLambda(
    val requester: State<PermissionRequester?>,
    val host: OwnerHolder,
) {
    suspend operator fun invoke() {
        snapshotFlow { requester.value }
            .collect { value -> host.handle(value) }
    }
}
