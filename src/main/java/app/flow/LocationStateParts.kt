package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Which location permission the user has given; the precise one wins over the approximate one. */
sealed interface LocationPermissionLevel

data object PreciseLocation : LocationPermissionLevel

data object ApproximateLocation : LocationPermissionLevel

data object NoLocationPermission : LocationPermissionLevel

/** A location request that failed; [LocationState.currentState] holds it until the next refresh. */
data class LocationError(val cause: Throwable) : ErrorState

/**
 * The block StateLambda launches in the state's scope: reads one location into
 * [LocationState.currentState]. The continuation argument of the compiled form is not used.
 */
class RefreshLambda(private val state: LocationState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.refresh()
    }
}
