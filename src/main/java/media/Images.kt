package media

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import app.ui.components.bridge
import coil3.compose.AsyncImage

/** Images loaded from the network. */
object Images {
    /**
     * A page of the image gallery: the image at [url], fitted into [modifier]'s bounds. A double
     * tap zooms in to 2x around the tapped point (mirrored about the centre, clamped to half the
     * width) or back out; [onZoomChange] gets whether the image is zoomed, so the pager can stop
     * swiping meanwhile. Compiled form: (changed, composer, modifier, url, onZoomChange).
     */
    @JvmStatic
    fun pagerImage(changed: Int, composer: Composer, modifier: Modifier, url: String, onZoomChange: Function1<Any?, Unit>) =
        bridge(composer) {
            var scale by remember(url) { mutableFloatStateOf(1f) }
            var offsetX by remember(url) { mutableFloatStateOf(0f) }
            AsyncImage(
                model = url,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = modifier
                    .pointerInput(url) {
                        detectTapGestures(onDoubleTap = { tap ->
                            if (scale == 1f) {
                                // A tap at x 300 of 1000 gives (500 - 300) * 2 = 400; x 100 gives 800, clamped to 500.
                                val half = size.width / 2f
                                offsetX = (-(tap.x - half) * 2f).coerceIn(-half, half)
                                scale = 2f
                            } else {
                                offsetX = 0f
                                scale = 1f
                            }
                            onZoomChange(scale != 1f)
                        })
                    }
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                        translationX = offsetX
                    },
            )
        }
}
