/*
 * Lets Java code that holds a Composer draw coil's AsyncImage: the static entry runs the Kotlin
 * composable inside bridge with that composer and turns a null modifier into the empty Modifier.
 * The two changed bitmasks are taken but not read.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.components.bridge
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter

/** Image loading entries for Java restart lambdas. */
object ImageLoadingUtils {
    /** coil's AsyncImage: [model] loaded by [imageLoader] into [modifier]'s bounds, scaled by [contentScale]. */
    @JvmStatic
    fun AsyncImage(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier?,
        transform: (AsyncImagePainter.State) -> AsyncImagePainter.State,
        onState: ((AsyncImagePainter.State) -> Unit)?,
        contentScale: ContentScale,
        imageLoader: ImageLoader,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int,
    ) = bridge(composer) {
        // This call matches coil's composable and not the entry around it, because the entry also
        // needs composer and changed arguments that are not given here.
        AsyncImage(
            model = model,
            contentDescription = contentDescription,
            imageLoader = imageLoader,
            modifier = modifier ?: Modifier,
            transform = transform,
            onState = onState,
            contentScale = contentScale,
        )
    }
}
