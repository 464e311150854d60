/*
 * Forwards fused location results into the producer scope that LocationUpdatesRequester fills.
 * Only the newest location of each batch is sent, and an empty batch sends nothing.
 */
package app.location

import app.charging4.Coordinates
import app.ui2.roundedCoordinates as Coordinates
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope

internal class UserLocationCallback(
    private val positionFlow: ProducerScope<Coordinates>
) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        locationResult.locations.lastOrNull()?.run {
            positionFlow.trySend(
                Coordinates(latitude, longitude)
            )
        }
    }
}
