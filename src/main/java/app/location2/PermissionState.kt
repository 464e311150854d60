package app.location2

import app.backpress.SettingsLauncher
import androidx.compose.runtime.MutableState as MutableBooleanState
import app.permission.Denied
import app.permission.Granted
import app.permission.ItemEntry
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
   * Granted needs no rationale; Denied carries its shouldShowRationale flag forward.
   */
  fun getRationaleState(): PermissionRationaleState = when (val status = permissionState.status) {
    is Denied -> RationaleRequired(
      shouldShowRationale = status.shouldShowRationale,
    )
    Granted -> RationaleNotNeeded
  }
}
