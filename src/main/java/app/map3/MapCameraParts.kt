package app.map3

import app.charging4.Coordinates
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

// Camera moves of the map: centring on a station (StationCameraAnimator, CenterOnStationLambda).

/** Camera updates under the names the map code uses. */
internal object MapCameraUpdates {
    /** Moves the camera's centre to [target], keeping zoom, tilt and bearing. */
    fun newCameraPosition(target: LatLng): CameraUpdate = CameraUpdateFactory.newLatLng(target)

    /** Moves the camera's centre to [target] at [zoom]. */
    fun newLatLngZoom(target: LatLng, zoom: Float): CameraUpdate = CameraUpdateFactory.newLatLngZoom(target, zoom)
}

/** These coordinates as a map position. */
internal fun Coordinates.latLng(): LatLng = LatLng(latitude.toDouble(), longitude.toDouble())

/** The camera's current position (target, zoom, tilt, bearing). */
internal fun CameraPositionState.mapZoom(): CameraPosition = position

/**
 * Animates the camera with [update]. A gesture on the map stops the animation with a
 * CancellationException; that one is dropped, while the cancellation of the calling coroutine
 * itself still propagates.
 */
internal suspend fun CameraPositionState.safeAnimate(update: CameraUpdate) {
    try {
        animate(update)
    } catch (e: CancellationException) {
        coroutineContext.ensureActive()
    }
}
