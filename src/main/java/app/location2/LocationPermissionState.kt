/*
 * Reads the fine and coarse location grants from permissionState and folds them into one
 * LocationPermissionStatus. launchRequest calls resolveState first. When location checking is on
 * and the missing level needs a rationale, it shows the settings info instead of asking. Otherwise
 * it requests through permissionState, or through permissionStateNoLocked when checking is off.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package app.location2

import android.Manifest
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionStatus as Flag
import com.google.accompanist.permissions.PermissionStatus.Denied
import com.google.accompanist.permissions.PermissionStatus.Granted
import androidx.compose.runtime.mutableStateOf

data class LocationPermissionState(
  val permissionState: MultiplePermissionsState,
  val permissionStateNoLocked: MultiplePermissionsState,
  val settingsLauncher: SettingsLauncher,
  val isShowingSettingsInfoState: MutableBooleanState,
) {
  /**
   * Owned by this instance and separate from isShowingSettingsInfoState; setShowingSettingsInfo is
   * what writes it.
   */
  val isShowingSettingsInfo = mutableStateOf(false)

  /**
   * Any permission other than fine or coarse location raises error, and if either is absent
   * requireNotNull throws.
   */
  fun resolveState(): LocationPermissionStatus {
    var coarseLocationStatus: Flag? = null
    var fineLocationStatus: Flag? = null

    permissionState.permissions.forEach {
      when (it.permission) {
        Manifest.permission.ACCESS_FINE_LOCATION -> fineLocationStatus = it.status
        Manifest.permission.ACCESS_COARSE_LOCATION -> coarseLocationStatus = it.status
        else -> error("unknown permission ${it.permission}")
      }
    }

    val coarseStatus = requireNotNull(coarseLocationStatus)
    val fineStatus = requireNotNull(fineLocationStatus)

    // Fine location granted wins; otherwise report whichever level is still missing.
    return when (fineStatus) {
      Granted -> LocationGranted

      is Denied -> {
        when (coarseStatus) {
          Granted -> FineLocationState(
            shouldShowRationale = fineStatus.shouldShowRationale,
          )

          is Denied -> CoarseLocationState(
            shouldShowRationale = coarseStatus.shouldShowRationale,
          )
        }
      }
    }
  }

  fun launchRequest(shouldCheckLocation: Boolean) {
    val locationState = resolveState()
    // Returning here skips the request; a granted result or a rationale flag of false falls
    // through to launching.
    if (shouldCheckLocation) {
      when {
        locationState is FineLocationState && locationState.shouldShowRationale -> {
          setShowingSettingsInfo(true)
          return
        }

        locationState is CoarseLocationState && locationState.shouldShowRationale -> {
          setShowingSettingsInfo(true)
          return
        }
      }
    }

    if (shouldCheckLocation) {
      permissionState.launchMultiplePermissionRequest()
    } else {
      permissionStateNoLocked.launchMultiplePermissionRequest()
    }
  }

  fun setShowingSettingsInfo(showing: Boolean) {
    isShowingSettingsInfo.value = showing
  }
}
