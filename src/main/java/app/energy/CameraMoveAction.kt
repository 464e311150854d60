package app.energy

import com.google.maps.android.compose.CameraPositionState
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraMoveAction(val latitude: Double, val longitude: Double) : (CameraPositionState) -> Unit {
    override fun invoke(change: CameraPositionState) {
        // Target at zoom 15, with tilt and bearing 0.
        val position = CameraPosition(
            LatLng(latitude, longitude),
            15f, 0f, 0f
        )
        // The setter, under the state's lock, moves the attached map or, while no map is
        // attached, stores the position.
        change.position = position
    }
}
