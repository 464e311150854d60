package app.location2

import app.backpress.SettingsLauncher
import app.compose.ComposeHelpers
import app.compose.MutableBooleanState
import app.permission.Denied
import app.permission.Granted
import app.permission.ItemEntry

data class PermissionState(
  val permissionState: ItemEntry,
  val settingsLauncher: SettingsLauncher,
  val isShowingSettingsInfoState: MutableBooleanState,
) {
  init {
    ComposeHelpers.createState(false)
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
