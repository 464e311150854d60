/*
 * Acts on the result of a multi-permission request in one of three ways. When all permissions are
 * granted, it passes per-permission statuses to the host callback. When a rationale should be
 * shown, it sets grantedState to true. Otherwise it launches the permission request. Each path
 * logs first. The private extensions at the bottom map the calls used here onto accompanist's
 * MultiplePermissionsState properties.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package app.browser

import app.browser.PermissionHost as OwnerHolder
import androidx.compose.runtime.MutableState
import app.browser.PermissionFlags as FlagValues
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState as ItemSource
import com.google.accompanist.permissions.PermissionState
import app.browser.PermissionLog as DefaultLogger

internal class HandlePermissionResultLambda(
    val result: ItemSource,
    val host: OwnerHolder,
    val permissions: List<String>,
    val grantedState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Each entry's isGranted is true only when its status equals FlagValues.GRANTED, and the
        // list keeps the request state's order.
        val statusList = result.entries().map { entry ->
            PermissionGrantStatus(
                permission = entry.permission(),
                isGranted = entry.flag() == FlagValues.GRANTED,
            )
        }

        if (result.allGranted()) {
            // Throws IllegalArgumentException if the aggregate flag and any per-entry status
            // disagree.
            require(statusList.all { it.isGranted }) { "All permissions should be granted" }
            DefaultLogger.instance.log()
            host.callback(statusList)
        } else if (result.shouldShowRationale()) {
            DefaultLogger.instance.log()
            grantedState.value = true
        } else {
            // The string form is computed but not passed to the logger.
            permissions.toString()
            DefaultLogger.instance.log()
            result.requestPermissions()
        }
    }
}

// The request state's calls above, on accompanist's MultiplePermissionsState.
private fun ItemSource.entries(): List<PermissionState> = permissions

private fun PermissionState.permission(): String = permission

private fun PermissionState.flag() = status

private fun ItemSource.allGranted(): Boolean = allPermissionsGranted

private fun ItemSource.shouldShowRationale(): Boolean = shouldShowRationale

private fun ItemSource.requestPermissions() = launchMultiplePermissionRequest()
