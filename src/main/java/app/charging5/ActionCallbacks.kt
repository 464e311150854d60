package app.charging5

import app.charging.process.ZallaRoMonitorContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The charge process a screen watches: its status as the UI state and its details as they load.
 * The monitor polls while these flows are collected (in [scope], the view model's scope).
 */
internal class ActionCallbacks(
    val scope: CoroutineScope,
    val zallaRoSource: ZallaRoMonitorContract,
) {
    val uiState: StateFlow<Any?> = zallaRoSource.statusFlow
    val events: StateFlow<Any?> = zallaRoSource.detailsFlow
}
