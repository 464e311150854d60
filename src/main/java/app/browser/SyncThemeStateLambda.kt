/*
 * Copies the source's current value, possibly null, into the host's items state on each call.
 */
package app.browser

import app.browser.PermissionHost as OwnerHolder
import androidx.compose.runtime.State
import app.browser.PermissionStatuses

internal class SyncThemeStateLambda(
    val host: OwnerHolder,
    val source: State<PermissionStatuses?>,
) {
    suspend operator fun invoke() {
        host.items.value = source.value
    }
}
