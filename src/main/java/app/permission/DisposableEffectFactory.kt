/*
 * Function object for compose effects whose behaviour is picked by mode. Mode 0 takes a Boolean,
 * refreshes the holder's permission status and returns Unit. Mode 1 builds
 * PermissionDisposable(holder, 0), and every other mode builds PermissionDisposable(holder, 1).
 */
package app.permission

import app.location2.SettingsLauncher
import androidx.compose.runtime.DisposableEffectScope

class DisposableEffectFactory : (Any?) -> Any? {
  val mode: Int
  val permissionHolder: LivePermissionState

  constructor(permissionHolder: LivePermissionState) {
    mode = 0
    this.permissionHolder = permissionHolder
  }

  constructor(permissionHolder: LivePermissionState, settingsLauncher: SettingsLauncher, mode: Int) {
    this.mode = mode
    this.permissionHolder = permissionHolder
  }

  override fun invoke(value: Any?): Any = when (mode) {
    0 -> {
      // Each cast throws ClassCastException when the argument type does not match the mode.
      value as Boolean
      permissionHolder.refreshStatus()
      Unit
    }

    1 -> {
      value as DisposableEffectScope
      PermissionDisposable(permissionHolder, 0)
    }

    else -> {
      value as DisposableEffectScope
      PermissionDisposable(permissionHolder, 1)
    }
  }
}
