package app.map3

import android.location.Location
import app.charging3.ChargeSource
import app.flow.LocationState
import kotlinx.coroutines.flow.Flow

/** The device's location updates while location is enabled (LocationState's shared flow). */
internal val LocationState.locationSource: Flow<Location> get() = locationFlow

/**
 * Asks a charge source to fetch its charge processes now instead of at the next poll. The
 * receiver is a [ChargeSource]: the unauthenticated repository or what a provider's get() gives.
 */
internal suspend fun Any.requestUpdate() {
    (this as ChargeSource).requests.emit(Unit)
}
