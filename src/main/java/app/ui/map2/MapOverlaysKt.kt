/*
 * Map overlay helpers. CameraZoomIndicator reads the zoom from a CameraPositionState and hands it,
 * with a remembered click action, to ZoomThresholdVisibility. That composable fades its content in
 * or out depending on how far the zoom is from zero. withAlpha applies transparency through a
 * graphics layer. isInstantApp2 caches its package-manager answer in two top-level variables.
 */
package app.ui.map2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.ui.map2.ZoomOutAction as ItemActionLambda
import com.google.maps.android.compose.CameraPositionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween

/**
 * Cache for isInstantApp2, valid only together with instantAppCache and only for this same
 * application context.
 */
internal var appContext: Context? = null
internal var instantAppCache: Boolean? = null

@Composable
fun ZoomThresholdVisibility(
    zoomLevel: Float,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Shown only while the value is more than 5 away from zero
    val visible = remember(zoomLevel) {
        // For example, a zoom of 5.0 stays hidden, while 5.5 or -6 shows the indicator.
        zoomLevel > 5.0f || zoomLevel < -5.0f
    }
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(tween(durationMillis = 300)),
        exit = fadeOut(tween(durationMillis = 300)),
        content = ZoomIndicatorContent(onClick, zoomLevel),
    )
}

@Composable
fun CameraZoomIndicator(
    cameraPositionState: CameraPositionState,
    modifier: Modifier,
) {
    // derivedStateOf notifies readers only when the zoom value changes, so panning or tilting at a
    // fixed zoom causes no recomposition.
    val zoomLevel by remember { derivedStateOf { cameraPositionState.position.zoom } }
    val scope = rememberCoroutineScope()
    // The click action is remembered per camera state and scope, so recompositions reuse the same
    // instance.
    ZoomThresholdVisibility(
        zoomLevel = zoomLevel,
        modifier = modifier,
        onClick = remember(cameraPositionState, scope) { ItemActionLambda(19, cameraPositionState, scope) },
    )
}

fun withAlpha(modifier: Modifier, factor: Float): Modifier {
    // A factor of exactly 1.0 returns the modifier untouched and adds no layer. A factor of 0.5,
    // for example, adds a clipped layer at half opacity.
    if (factor == 1.0f) return modifier
    return modifier.graphicsLayer(
        alpha = factor,
        clip = true,
    )
}

/**
 * Synchronized so the check and update of both cache variables cannot interleave across threads.
 */
@Synchronized
fun isInstantApp2(context: Context): Boolean {
    val appCtx = context.applicationContext
    // A hit requires the same application context object by identity. Any other context forces a
    // fresh query.
    if (appContext != null && instantAppCache != null && appContext === appCtx) {
        return instantAppCache!!
    }
    // Clearing the cache first means that if the query throws, no stale answer remains.
    instantAppCache = null
    val result = appCtx.packageManager.isInstantApp
    instantAppCache = result
    appContext = appCtx
    return result
}
