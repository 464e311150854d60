/*
 * Gathers Compose helpers for input. These are a layout wrapper, permission holders built on the
 * Accompanist permission API and the Activity Result API, and the line-height and visibility
 * checks for text selection handles. The permission helpers rely on remember and
 * rememberLauncherForActivityResult. They must therefore be called on every composition, and they
 * return the same holder while their keys stay equal. rememberPermissionState records whether the
 * latest request ended denied, and it pairs that flag with a launcher for the system settings
 * screen. rememberPermissionListState builds one state per permission, then a combined state, and
 * registers launchers and effects for both.
 */
package app.ui2

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.DpSize
import androidx.core.content.ContextCompat
import app.permission.PermissionSettingsContract
import app.permission.PermissionStateHolder
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import androidx.compose.ui.text.style.ResolvedTextDirection

@Composable
fun ContentLayout(modifier: Modifier, content: @Composable () -> Unit) {
    // All measuring and placement is decided by the policy passed here. This function only joins
    // the content and modifier to it.
    Layout(content = content, modifier = modifier, measurePolicy = x0.I_2.a)
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
@Suppress("FunctionNaming")
fun rememberPermissionState(
    permission: String,
    onPermissionGranted: () -> Unit
): PermissionStateHolder {
    // The permission callback below is created once. Reading through this updated state means it
    // still calls the newest onPermissionGranted after recomposition.
    val currentOnPermissionGranted = rememberUpdatedState(onPermissionGranted)
    val context: Context = LocalContext.current
    // This starts as false and only becomes true after a request result arrives that is not
    // granted.
    val permissionStateHolder = remember { mutableStateOf(false) }
    // The fully qualified name is needed because this function has the same name as the
    // Accompanist function it wraps.
    val permissionState = com.google.accompanist.permissions.rememberPermissionState(permission) { isGranted ->
        // Remember a denial so the caller can offer the system settings instead
        permissionStateHolder.value = !isGranted &&
            ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
        if (isGranted) {
            currentOnPermissionGranted.value()
        }
    }
    // The settings screen reports no usable result, so on return the permission is checked again
    // directly and onPermissionGranted is called only if it is now granted.
    val settingsLauncher = rememberLauncherForActivityResult(PermissionSettingsContract) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted()
        }
    }
    // The holder is rebuilt only when the launcher instance changes. Otherwise callers keep the
    // same object across recompositions.
    return remember(settingsLauncher) {
        PermissionStateHolder(permissionState, settingsLauncher, permissionStateHolder)
    }
}

@Composable
fun TextFieldSelectionHandle(
    isStartHandle: Boolean,
    direction: ResolvedTextDirection,
    manager: x0.V_2
) {
    // The observer and the position provider are remembered per handle side and manager, so a
    // recomposition does not replace them.
    val observer = remember(isStartHandle, manager) { x0.N_2(manager, isStartHandle) }
    val positionProvider = remember(isStartHandle, manager) { x0.W_2(manager, isStartHandle) }
    val selection = manager.k().selection
    // This is true when the selection's start lies after its end, meaning the user dragged the
    // handles past each other.
    val handlesCrossed = selection.reversed
    val offset = if (isStartHandle) selection.start else selection.end
    // Height of the text line holding the handle's offset, 0 when there is no such line
    val lineHeight = manager.d?.d()?.a?.let { layoutResult ->
        if (offset >= 0 && layoutResult.layoutInput.text.text.isNotEmpty()) {
            val multiParagraph = layoutResult.multiParagraph
            val line = minOf(
                multiParagraph.getLineForOffset(offset),
                minOf(multiParagraph.maxLines - 1, multiParagraph.lineCount - 1)
            )
            // If the offset lies past the end of the clamped line, it sits in text beyond
            // maxLines, and the handle gets height 0. The visibleEnd value false counts trailing
            // whitespace as part of the line.
            if (offset <= multiParagraph.getLineEnd(line, visibleEnd = false)) {
                multiParagraph.getLineBottom(line) - multiParagraph.getLineTop(line)
            } else {
                0f
            }
        } else {
            0f
        }
    } ?: 0f
    // The pointer handler is remembered on the observer, so pointerInput restarts only when the
    // observer changes.
    val handler = remember(observer) { e0.j(observer, 6) }
    SelectionHandle(
        positionProvider,
        isStartHandle,
        direction,
        handlesCrossed,
        DpSize.Zero,
        lineHeight,
        Modifier.pointerInput(observer, handler)
    )
}

fun isSelectionHandleVisible(manager: x0.V_2, isStartHandle: Boolean): Boolean {
    // Without layout coordinates the handle cannot be placed, so it counts as hidden.
    val coordinates = manager.d?.c() ?: return false
    val visibleBounds = x0.F_2.a(coordinates)
    // The handle position is taken for the requested side, start or end, and compared against the
    // bounds derived from the coordinates.
    val position = manager.j(isStartHandle)
    // Both edges of the bounds count as visible
    return position.x in visibleBounds.left..visibleBounds.right &&
        position.y in visibleBounds.top..visibleBounds.bottom
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberPermissionListState(
    permissions: List<String>,
    onPermissionsResult: (Map<String, Boolean>) -> Unit
): MultiplePermissionsState {
    // In inspection mode (previews) a separate branch runs that registers no launchers and no
    // effects.
    return if (LocalInspectionMode.current) {
        D.n0_2(permissions, pc.f_2.X)
    } else {
        val context = LocalContext.current
        val activity = context.findActivity()
        // There is one state per permission string, rebuilt only when the permissions list
        // changes.
        val permissionStates = remember(permissions) {
            permissions.map { V4.f_2(it, context, activity) }
        }
        for (permissionState in permissionStates) {
            // The key groups each state's launcher and effect, so their remembered values follow
            // that key rather than the position in the loop.
            key(permissionState.a) {
                val launcher = rememberLauncherForActivityResult(
                    ActivityResultContracts.RequestPermission(),
                    remember(permissionState) { V4.d_2(permissionState) }
                )
                // The effect is keyed on the launcher, so it is disposed and set up again whenever
                // a new launcher is registered.
                DisposableEffect(
                    launcher,
                    remember(permissionState, launcher) { V4.d_2(permissionState, launcher, 1) }
                )
            }
        }
        // All per-permission states are handed to one lifecycle effect.
        PermissionsLifecycleEffect(permissionStates, null)
        val permissionsState = remember(permissions) { V4.c_2(permissionStates) }
        // This is a single launcher for requesting every permission at once. Its callback is
        // rebuilt when the combined state or onPermissionsResult changes.
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            remember(permissionsState, onPermissionsResult) {
                Aa.e_2(16, permissionsState, onPermissionsResult)
            }
        )
        DisposableEffect(
            permissionsState,
            launcher,
            remember(permissionsState, launcher) { Aa.e_2(17, permissionsState, launcher) }
        )
        // Callers receive the combined state, not the per-permission states.
        permissionsState
    }
}
