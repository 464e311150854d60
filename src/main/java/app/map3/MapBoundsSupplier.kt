/*
 * Acts as a parameterless callback whose work is chosen by kind. Kind 0 starts station loading on
 * the view model's scope. Kind 1 builds a Places client wrapped in a PlaceSearcher. Any other kind
 * reads the camera. Nothing is cached, so each call makes a new client or reads the current camera
 * state.
 */
package app.map3

import android.graphics.Point
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.places.api.Places
import kotlinx.coroutines.launch
import place.PlaceSearcher

internal class MapBoundsSupplier(
    val viewModel: MapViewModel,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // This is fire-and-forget: Unit is returned before loading finishes.
                viewModel.viewModelScope.launch {
                    viewModel.loadStations()
                }
                Unit
            }

            1 -> Places.createClient(viewModel.appContext)
                .let(::PlaceSearcher)

            else -> {
                val isMoving = viewModel.cameraState.isMoving
                // This is null while the camera has no projection, so the middle element of the
                // triple can be null.
                val centerBounds = viewModel.cameraState.projection?.let { projection ->
                    // visible bounds widened to also contain the map point under the top-left screen corner
                    projection.visibleRegion.latLngBounds
                        .including(projection.fromScreenLocation(Point(0, 0)))
                }
                val zoom = viewModel.cameraState.position.zoom
                Triple(isMoving, centerBounds, zoom)
            }
        }
    }
}
