/*
 * Feeds a producer scope with the user's coordinates. It sends the cached last location once, if
 * there is one, then fused location updates through UserLocationCallback, and stops those updates
 * when the scope closes.
 */
package app.location

import android.annotation.SuppressLint
import app.charging4.Coordinates
import app.ui2.roundedCoordinates as Coordinates
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Sends where the user is: the last known location first, then location updates
 * until the producer scope is closed.
 */
internal class LocationUpdatesRequester(
     private val locationProvider: LocationSource,
) {
    /**
     * The location permission is not checked here, so it must already be granted before this runs.
     */
    @SuppressLint("MissingPermission")
    suspend fun requestUpdates(
        scope: ProducerScope<Coordinates>,
    ) = with(locationProvider) {
        fusedLocationClient.run {
            lastLocation.apply {
                // The cached location can be null when none is known, and then nothing is sent;
                // trySend does not suspend, which suits this non-coroutine listener.
                addOnSuccessListener { location ->
                    location?.run {
                        scope.trySend(
                            Coordinates(latitude, longitude)
                        )
                    }
                }
            }
            // Asks for balanced-power updates about every 301 s, no faster than every 101 s, and
            // only after a move of at least 10 m.
            val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 301_000L)
                .setMinUpdateIntervalMillis(101_000L)
                .setMinUpdateDistanceMeters(10f)
                .build()
            val callback = UserLocationCallback(
                scope
            )
            requestLocationUpdates(request, callback, null)
            // Suspends until the scope is closed or cancelled, so the call only returns then; the
            // same callback instance must be removed to stop the updates.
            scope.awaitClose {
                removeLocationUpdates(callback)
            }
        }
    }
}
