/*
 * Shows a painter as an image with no content description. Kotlin callers use the composable with
 * defaults. Java callers use the static overload, which gets the same call through bridge. That
 * overload fills a null argument with the composable's default, and for alpha it reads a bit of
 * its default mask.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.ui.components.bridge
import app.ui.components.isDefault

/**
 * Both overloads are named Image. The JvmName gives the composable its own JVM name so that it
 * does not clash with the static entry.
 */
object ImageViews {
    /** A decorative image (no content description): [painter] drawn into [modifier]'s bounds. */
    @Composable
    @JvmName("DecorativeImage")
    fun Image(
        painter: Painter,
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = 1f,
    ) {
        // A null content description makes accessibility services skip the image, so only
        // decorative pictures belong here.
        androidx.compose.foundation.Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
        )
    }

    /**
     * Compiled form of [Image]: bit i of [default] marks argument i (painter, modifier, alignment,
     * contentScale, alpha) as left out.
     */
    @JvmStatic
    fun Image(
        painter: Painter,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // A Float cannot be null, so alpha is the only argument that needs the default bit. For
        // example, default 16 (bit 4) gives alpha 1f whatever alpha holds, and default 0 keeps the
        // passed alpha.
        bridge(composer) {
            // Named arguments without a composer make this resolve to the composable above, not
            // back to this entry.
            Image(
                painter = painter,
                modifier = modifier ?: Modifier,
                alignment = alignment ?: Alignment.Center,
                contentScale = contentScale ?: ContentScale.Fit,
                alpha = if (default.isDefault(4)) 1f else alpha,
            )
        }
    }
}
