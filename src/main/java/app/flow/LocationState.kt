/*
 * Keeps device location for a screen as Compose state and as flows. getLocation checks the device
 * settings for the given request, asks the user to enable location when Play services offers a
 * resolution, then takes the first fix from a one-off updates stream. refresh stores that fix, or
 * the failure, in currentState. locationFlow starts and stops the same updates stream as
 * enabledState flips. The resolution result comes back only through locationEnabledResultChannel,
 * so something must forward the launcher's ActivityResult into it.
 */
package app.flow

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.location2.PermissionState
import app.location2.RationaleNotNeeded
import timber.log.Timber
import app.store.ErrorReporter
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Being a data class, equality covers only the seven constructor values, not the lazily made
 * clients or the state holders below.
 */
data class LocationState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val coarsePermissionState: PermissionState,
    val finePermissionState: PermissionState,
    val enableLocationLauncher: ActivityResultLauncher<IntentSenderRequest>,
    val locationEnabledResultChannel: Channel<ActivityResult>,
    val request: LocationRequest,
) {
    private val fusedLocationClient by lazy { LocationServices.getFusedLocationProviderClient(context) }
    private val settingsClient by lazy { LocationServices.getSettingsClient(context) }
    private val enabledState = MutableStateFlow(false)
    private val resultState = mutableStateOf(false)
    /**
     * True when either the coarse or the fine permission needs no rationale.
     */
    val hasLocationPermission = derivedStateOf {
        coarsePermissionState.rationaleState is RationaleNotNeeded ||
            finePermissionState.rationaleState is RationaleNotNeeded
    }

    /** The outcome of the last [refresh]: the Location, or a [LocationError]; null before the first. */
    @JvmField
    val currentState = mutableStateOf<Any?>(null)

    /** Whether location updates are wanted. */
    val locationEnabled: StateFlow<Boolean> get() = enabledState

    @JvmField
    val scope: CoroutineScope = coroutineScope

    /** Reads one location into [currentState]; a failed request is stored as a [LocationError]. */
    suspend fun refresh() {
        // Rethrowing cancellation keeps a cancelled caller from storing it as a LocationError.
        currentState.value = try {
            getLocation()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LocationError(e)
        }
    }

    // Location updates while enabled, replaying the latest one to new collectors
    val locationFlow = enabledState.flatMapLatest {
        // flatMapLatest cancels the running updates stream when the value changes, and its
        // awaitClose then removes the callback.
        when (it) {
            true -> flow<Location> {
                emitAll(location())
            }
            // Emits nothing, so while disabled the shared flow keeps only its last replayed
            // location.
            false -> flow<Location> { }
        }
    }.shareIn(coroutineScope, SharingStarted.Lazily, 1)

    suspend fun getLocation(): Location {
        // Only the coarse state is checked here, unlike hasLocationPermission, which also accepts
        // fine.
        if (coarsePermissionState.rationaleState !is RationaleNotNeeded) throw IllegalStateException("missing permission")
        try {
            requestLocation()
        } catch (e: ResolvableApiException) {
            // A resolvable settings failure becomes a user prompt; after it the updates are still
            // requested.
            resolveLocationSettings(e)
        }
        // first() ends collection after one fix, which closes the callbackFlow and stops the
        // updates; a failed update request throws here.
        return location().onCompletion { }.first()
    }

    private suspend fun resolveLocationSettings(exception: ResolvableApiException) {
        try {
            exception.status.resolution?.let { intentSender ->
                enableLocationLauncher.launch(IntentSenderRequest.Builder(intentSender.intentSender).build())
            }
            // Suspends until some ActivityResult is sent to the channel, even when no resolution
            // intent was launched.
            val result = locationEnabledResultChannel.receive()
            // Any result other than RESULT_CANCELED counts as success.
            if (result.resultCode == Activity.RESULT_CANCELED) {
                throw IllegalStateException("location cancelled")
            }
        } catch (e: IntentSender.SendIntentException) {
            // The error is only logged, so getLocation goes on to request updates anyway.
            Timber.e(e, "location settings resolution failed")
        }
    }

    // Checks the device location settings against the request
    private suspend fun requestLocation(): LocationSettingsResponse {
        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(request)
            .setAlwaysShow(false)
            .setNeedBle(false)
            .build()

        try {
            // The Task's success, failure and cancel listeners each resume the coroutine exactly
            // once.
            return suspendCancellableCoroutine { continuation ->
                settingsClient.checkLocationSettings(locationSettingsRequest)
                    .addOnSuccessListener(continuation::resume)
                    .addOnFailureListener { continuation.resumeWithException(it) }
                    .addOnCanceledListener { continuation.cancel(CancellationException()) }
            }
        } catch (e: ResolvableApiException) {
            // Passed up unchanged so getLocation can offer the settings resolution.
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorReporter.instance().report(IllegalStateException("Unexpected error", e))
            // Other failures are reported, then surface to the caller as an error.
            throw IllegalStateException("Unexpected error", e)
        }
    }

    /**
     * Permission is checked by getLocation, not here; locationFlow also calls this.
     */
    @SuppressLint("MissingPermission")
    private fun location(): Flow<Location> = callbackFlow {
        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Results with no last location are skipped.
                locationResult.lastLocation?.let { trySend(it) }
            }
        }
        // Callbacks run on the main looper.
        fusedLocationClient.requestLocationUpdates(request, callback, Looper.getMainLooper())
            .addOnFailureListener { close(it) }
            .addOnSuccessListener { resultState.value = true }
        // Runs when the collector stops, for example after first() or on cancellation.
        awaitClose { fusedLocationClient.removeLocationUpdates(callback) }
    }
}
