/*
 * Wraps one accompanist permission state and tells whether a rationale is needed.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package app.location2

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState as ItemEntry
import com.google.accompanist.permissions.PermissionStatus.Denied
import com.google.accompanist.permissions.PermissionStatus.Granted
import androidx.compose.runtime.mutableStateOf

data class PermissionState(
  val permissionState: ItemEntry,
  val settingsLauncher: SettingsLauncher,
  val isShowingSettingsInfoState: MutableBooleanState,
) {
  init {
    mutableStateOf(false)
  }

  /**
   * Recomputed on every read from the current status, with no caching: Granted maps to
   * RationaleNotNeeded, and Denied maps to RationaleRequired carrying its shouldShowRationale
   * flag.
   */
  val rationaleState: PermissionRationaleState get() = when (val status = permissionState.status) {
    is Denied -> RationaleRequired(
      shouldShowRationale = status.shouldShowRationale,
    )
    Granted -> RationaleNotNeeded
  }
}
