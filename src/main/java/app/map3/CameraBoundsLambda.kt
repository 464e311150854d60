/*
 * Resolves the chosen place prediction and stores the result as the view model's selected place. A
 * camera animation is started only when the result carries bounds.
 */
package app.map3

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.launch
import places.PlacePrediction
import places.PlaceResolver
import places.PlaceResult

internal class CameraBoundsLambda(
    private val viewModel: MapViewModel,
    private val request: PlacePrediction
) {
    suspend operator fun invoke() {
        @Suppress("UNCHECKED_CAST") val filterRepo2: Lazy<PlaceResolver> = viewModel.filterRepoLazy as Lazy<PlaceResolver>
        val placeResult: PlaceResult = filterRepo2.value.resolve(request)
        viewModel.selectedPlace.value = placeResult
        val boundingBox: LatLngBounds? = placeResult.bounds
        if (boundingBox == null) return
        // Launched as a separate coroutine, so invoke returns without waiting for the animation to
        // finish.
        viewModel.viewModelScope.launch {
            BoundsAnimationLambda(viewModel, 100, boundingBox).invoke(this)
        }
    }
}
