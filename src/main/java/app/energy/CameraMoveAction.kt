package app.energy

import app.map2.CameraChange
import app.ui3.MapControls
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraMoveAction(val latitude: Double, val longitude: Double) : (CameraChange) -> Unit {
    override fun invoke(change: CameraChange) {
        // Target at zoom 15, with tilt and bearing 0.
        val position = CameraPosition(
            LatLng(latitude, longitude),
            15f, 0f, 0f
        )
        // Under change.lock, either move the attached map or, while map is null, store the
        // position in change.position.
        synchronized(change.lock) {
            change.map?.let { map ->
                map.moveCamera(MapControls.newCameraPosition(position))
            }
            ?: run {
                change.position.value = position
            }
        }
    }
}
