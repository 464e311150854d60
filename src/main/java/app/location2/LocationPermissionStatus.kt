package app.location2

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

/** Opens the app's page in the system settings ([SettingsContract]). */
typealias SettingsLauncher = ActivityResultLauncher<Unit>

/** Whether the settings hint is showing. */
typealias MutableBooleanState = MutableState<Boolean>

/**
 * How far the location permission is granted: fully (fine), or which level is still missing and
 * whether the system wants a rationale shown before asking again.
 */
sealed interface LocationPermissionStatus

data object LocationGranted : LocationPermissionStatus

/** Coarse location is granted; fine location is still missing. */
data class FineLocationState(val shouldShowRationale: Boolean) : LocationPermissionStatus

/** No location permission is granted. */
data class CoarseLocationState(val shouldShowRationale: Boolean) : LocationPermissionStatus

/** Whether a permission request needs a rationale first. */
sealed interface PermissionRationaleState

data class RationaleRequired(val shouldShowRationale: Boolean) : PermissionRationaleState

data object RationaleNotNeeded : PermissionRationaleState
