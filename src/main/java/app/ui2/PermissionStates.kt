/*
 * Combines Accompanist's permission state for one permission with a launcher for the system
 * settings and a denial flag into the app's PermissionState. After a request, the flag is set when
 * the user refused and the permission is still not held, and a grant runs the grant callback.
 * Coming back from the settings checks the permission again and runs the callback if it is now
 * held.
 */
package app.ui2

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.location2.PermissionState
import app.location2.SettingsContract
import com.google.accompanist.permissions.ExperimentalPermissionsApi

@OptIn(ExperimentalPermissionsApi::class)
@Composable
@Suppress("FunctionNaming")
fun rememberPermissionState(
    permission: String,
    onPermissionGranted: () -> Unit
): PermissionState {
    // The request callback is registered once, so it reads the callback through this state to call
    // the newest one.
    val currentOnPermissionGranted = rememberUpdatedState(onPermissionGranted)
    val context: Context = LocalContext.current
    val permissionStateHolder = remember { mutableStateOf(false) }
    val permissionState = com.google.accompanist.permissions.rememberPermissionState(permission) { isGranted ->
        // Remember a denial so the caller can offer the system settings instead
        permissionStateHolder.value = !isGranted &&
            ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
        if (isGranted) {
            currentOnPermissionGranted.value()
        }
    }
    // The permission is checked again here, and the settings result itself is ignored.
    val settingsLauncher = rememberLauncherForActivityResult(SettingsContract) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted()
        }
    }
    // The PermissionState is created again only when the settings launcher changes.
    return remember(settingsLauncher) {
        PermissionState(permissionState, settingsLauncher, permissionStateHolder)
    }
}
