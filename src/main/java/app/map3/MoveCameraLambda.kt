package app.map3

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the map camera to [target], keeping the zoom (the user's own location, see
 * FetchLocationContinuation). The third argument is the completion of the compiled lambda and is
 * not used.
 */
internal class MoveCameraLambda(
    private val viewModel: MapViewModel,
    private val target: LatLng,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cameraState.animate(CameraUpdateFactory.newLatLng(target))
    }
}
