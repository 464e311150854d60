/*
 * Reads the provider's location once and launches a camera move to it in the view model's scope.
 * Errors thrown while fetching the location, or while building and launching the move, are
 * swallowed, so run returns normally.
 */
package app.map3

import androidx.lifecycle.viewModelScope
import app.flow.LocationState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

internal class FetchLocationContinuation(private val locationProvider: LocationState, private val viewModel: MapViewModel) {
    suspend fun run() {
        try {
            val location = locationProvider.getLocation()
            try {
                val latLng = LatLng(location.latitude, location.longitude)

                viewModel.viewModelScope.launch(block = MoveCameraLambda(viewModel, latLng, null))
            } catch (e: Exception) {
                // Failures while moving the map are ignored
            }
        } catch (e: Exception) {
            // Failures while fetching the location are ignored
        }
    }
}
