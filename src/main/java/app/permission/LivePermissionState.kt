/*
 * Implements accompanist's PermissionState for one permission by holding its status in Compose
 * state, seeded by a check at construction. checkPermission asks the platform whether the
 * permission is granted and, if not, asks RationaleChecker whether to show a rationale.
 * refreshStatus stores a fresh result so readers of status see it. Requests go through launcher,
 * which must be set before launchPermissionRequest is called.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package app.permission

import androidx.activity.result.ActivityResultLauncher
import app.rationale.RationaleChecker
import androidx.core.content.ContextCompat
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus as Flag
import com.google.accompanist.permissions.PermissionStatus.Denied
import com.google.accompanist.permissions.PermissionStatus.Granted
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.mutableStateOf

class LivePermissionState(
  override val permission: String,
  val context: Context,
  val activity: Activity,
) : PermissionState {
  /**
   * Initialized in the property initializer, so the first check runs while the object is
   * constructed.
   */
  val statusState = mutableStateOf(checkPermission())

  override val status: Flag
    get() {
      return statusState.value
    }

  /**
   * A grant returns early, so the rationale is only looked up for a denied permission.
   */
  fun checkPermission(): Flag {
    val permission = this@LivePermissionState.permission
    if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
      return Granted
    }
    val shouldShowRationale = RationaleChecker.shouldShowRationale(activity, permission)
    return Denied(
      shouldShowRationale = shouldShowRationale,
    )
  }

  fun refreshStatus() {
    val flag = checkPermission()
    statusState.value = flag
  }

  /** Set by the composable that registers the request; the request asks for [permission]. */
  var launcher: ActivityResultLauncher<String>? = null

  /**
   * launch returns Unit, so the throw happens only when launcher is still null.
   */
  override fun launchPermissionRequest() {
    launcher?.launch(permission) ?: throw IllegalStateException("ActivityResultLauncher cannot be null")
  }
}
