package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.dp
import app.style.ContainerColors
import app.theme.LocalAppColors

/**
 * A container around [content]: a surface in [style]'s colours (the theme's surface colours where
 * they are unspecified) with [shape], [border] and elevations; clickable through [onClick] when
 * one is given and [enabled].
 */
@Composable
fun Container(
    style: ContainerColors,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    border: BorderStroke? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    content: @Composable () -> Unit,
) {
    val colors = LocalAppColors.current
    val container = style.container.takeOrElse { colors.surface }
    val contentColor = style.content.takeOrElse { colors.onSurface }
    if (onClick != null) {
        Surface(
            onClick = onClick, modifier = modifier, enabled = enabled, shape = shape, color = container,
            contentColor = contentColor, tonalElevation = tonalElevation.dp, shadowElevation = shadowElevation.dp,
            border = border, content = content,
        )
    } else {
        Surface(
            modifier = modifier, shape = shape, color = container, contentColor = contentColor,
            tonalElevation = tonalElevation.dp, shadowElevation = shadowElevation.dp, border = border, content = content,
        )
    }
}

/**
 * [Container] in the compiled form Java restart lambdas call: [content] is a compiled content lambda
 * and bits of [default] mark the arguments left out (modifier 0, shape 1, border 3, onClick 5,
 * elevations 6 and 7).
 */
fun container(
    modifier: Modifier?,
    shape: Shape?,
    style: ContainerColors,
    border: BorderStroke?,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    tonalElevation: Float,
    shadowElevation: Float,
    content: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val body = content.asComposableOf<@Composable () -> Unit>()
    bridge(composer) {
        Container(
            style = style,
            modifier = modifier ?: Modifier,
            shape = shape ?: RectangleShape,
            border = border,
            enabled = enabled,
            onClick = onClick,
            tonalElevation = if (default.isDefault(6)) 0f else tonalElevation,
            shadowElevation = if (default.isDefault(7)) 0f else shadowElevation,
            content = body,
        )
    }
}

/** A compiled content lambda around [content]; kind 6 (the container's body) runs it unchanged. */
class ContentLambda(private val content: ComposableLambda, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            content.invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
