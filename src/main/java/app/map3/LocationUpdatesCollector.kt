/*
 * Feeds each location the provider's source emits to the view model's updateLocation; run suspends
 * while the source keeps emitting.
 */
package app.map3

import app.flow.LocationState
import kotlinx.coroutines.flow.collectLatest

internal class LocationUpdatesCollector(
    private val locationProvider: LocationState,
    private val viewModel: MapViewModel
) {
    suspend fun run() {
        locationProvider.locationSource.collectLatest(viewModel::updateLocation)
    }
}
