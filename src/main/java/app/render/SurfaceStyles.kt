package app.render

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** Colours of a surface: its container and content, enabled and disabled. */
@Immutable
class SurfaceStyle(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
) {
    fun containerColor(enabled: Boolean): Color = if (enabled) containerColor else disabledContainerColor

    fun contentColor(enabled: Boolean): Color = if (enabled) contentColor else disabledContentColor
}

/** Builds [SurfaceStyle]s from packed colours, as compiled callers pass them. */
object SurfaceDefaults {
    @JvmStatic
    fun surface(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, changed: Int): SurfaceStyle =
        SurfaceStyle(Color(container.toULong()), Color(content.toULong()), Color(disabledContainer.toULong()), Color(disabledContent.toULong()))
}
