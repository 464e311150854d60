package app.style

import androidx.compose.ui.graphics.Color

/**
 * Colours of a container: [container] behind the content and [content] for it. Unspecified
 * colours stand for the theme's surface and on-surface colours, which the container reads when it
 * draws.
 */
data class ContainerColors(
    val container: Color = Color.Unspecified,
    val content: Color = Color.Unspecified,
)

object ContainerDefaults {
    /** The plain container: the theme's surface colours. */
    @JvmField
    val standard = ContainerColors()
}
