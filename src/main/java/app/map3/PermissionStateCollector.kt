/*
 * Publishes the controller's resolved permission state to the view model. If that state is a
 * FineLocationState with no rationale to show, it then requests the permission at once.
 */
package app.map3

import app.location2.FineLocationState
import app.location2.LocationPermissionState

internal class PermissionStateCollector(
    private val dialogController: LocationPermissionState,
    private val viewModel: MapViewModel
) {
    fun collect() {
        val state = dialogController.resolveState()

        val permission = viewModel.permissionState
        permission.value = state

        if (state is FineLocationState && !state.shouldShowRationale) {
            dialogController.launchRequest(false)
        }
    }
}
