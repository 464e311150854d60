package app.map3

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the map camera so that [bounds] fill the map, [padding] pixels inside its edges (a searched
 * place, see CameraBoundsLambda).
 */
internal class BoundsAnimationLambda(
    private val viewModel: MapViewModel,
    private val padding: Int,
    private val bounds: LatLngBounds,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cameraState.animate(CameraUpdateFactory.newLatLngBounds(bounds, padding))
    }
}
