package app.location

import android.content.Context
import app.charging4.Coordinates
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The device's location as seen by the fused location provider.
 */
class LocationSource(context: Context) {

    val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /** Same client as [fusedLocationClient]. */
    val locationClient: FusedLocationProviderClient
        get() = fusedLocationClient

    /**
     * The last known position, then updates while collected. Needs location permission.
     */
    val userPositions: Flow<Coordinates>
        get() = callbackFlow {
            LocationUpdatesRequester(this@LocationSource).requestUpdates(this)
        }
}
