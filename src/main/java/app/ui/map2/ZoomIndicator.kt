package app.ui.map2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ZoomOut
import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The zoom level below which the map shows its overview and the indicator hides. */
internal const val OVERVIEW_ZOOM = 5.0f

/**
 * Content of the zoom indicator: a small button with the current [zoomLevel]; a click runs
 * [onClick] (zoom back out).
 */
fun ZoomIndicatorContent(onClick: () -> Unit, zoomLevel: Float): @Composable AnimatedVisibilityScope.() -> Unit = {
    SmallFloatingActionButton(onClick = onClick) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Icon(Icons.Filled.ZoomOut, contentDescription = null)
            Text(String.format(Locale.getDefault(), "%.1f", zoomLevel))
        }
    }
}

/** Zooms the map [camera] back out to the overview level, animated, in [scope]. [kind] is 19. */
class ZoomOutAction(
    @Suppress("unused") private val kind: Int,
    private val camera: CameraPositionState,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch { camera.animate(CameraUpdateFactory.zoomTo(OVERVIEW_ZOOM)) }
    }
}
