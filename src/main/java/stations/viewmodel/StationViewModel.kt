package stations.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.createcontract.registration.NavRouteRegistrationConfirmation
import app.ui2.ChargingRoutes

/**
 * Reads the station id from the navigation route stored in the [SavedStateHandle].
 */
class StationViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel(){
    /**
     * Rebuilt from the saved state as a NavRouteRegistrationConfirmation and read once, when the
     * view model is created.
     */
    val stationId = ChargingRoutes.createViewModelWithExtras(savedStateHandle, NavRouteRegistrationConfirmation::class).redirectAction
}
