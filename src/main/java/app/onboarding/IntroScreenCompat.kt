package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppShapes
import app.ui.components.bridge
import app.ui.components.isDefault
import app.ui3.TitleAndSubtitle

/*
 * The library calls of the location intro's compiled body (IntroScreenContent) in the form it makes
 * them: the composer passed by hand, default bits as the compiled code sets them. IntroScreenContent
 * imports these objects under the short names it calls them by.
 */

/** Vertical scrolling of the intro page over [ScrollState]. */
internal object IntroScroll {
    fun d(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}

/** A drawable resource as a painter. */
internal object IntroPainter {
    fun b(id: Int, composer: Composer): Painter {
        val block: @androidx.compose.runtime.Composable () -> Painter = { painterResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> Painter)(composer, 0)
    }
}

/**
 * Image of [painter]; bit 2 of [defaults] leaves out [modifier], bit 4 [contentScale] (Fit) and
 * bit 5 [alpha] (opaque).
 */
internal object IntroImage {
    fun a(
        painter: Painter, modifier: Modifier?, contentDescription: String?, contentScale: ContentScale?, alpha: Float,
        composer: Composer, changed: Int, defaults: Int,
    ) = bridge(composer) {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = if (defaults.isDefault(2)) Modifier else modifier ?: Modifier,
            contentScale = if (defaults.isDefault(4)) ContentScale.Fit else contentScale ?: ContentScale.Fit,
            alpha = if (defaults.isDefault(5)) 1f else alpha,
        )
    }
}

/** A [width] dp border in [color] along [shape]. */
internal object IntroBorder {
    fun a(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier = modifier.border(width.dp, color, shape)
}

/** The intro's title and text below the card. */
internal object IntroFooter {
    fun b(modifier: Modifier, composer: Composer, changed: Int) = bridge(composer) { TitleAndSubtitle(modifier) }
}

/** The rounded shape of the theme: its large shape. */
internal val AppShapes.rounded: CornerBasedShape get() = large
