/*
 * Draws the app's single button composable, which chooses a filled or outlined Material button and
 * its colours from flags. ButtonComponents.button exposes it to compiled callers. That entry runs
 * AppButton in the given composer through bridge, uses Modifier when the modifier is null, and
 * casts the compiled content lambda to a RowScope composable. Its changed and default masks are
 * not read, so callers must pass every argument explicitly.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The app's button: filled or outlined, optionally full width, compact or in the error colours,
 * with an optional leading [icon]. A null [onClick] shows it disabled.
 */
@Composable
fun AppButton(
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    filled: Boolean = true,
    fullWidth: Boolean = false,
    compact: Boolean = false,
    destructive: Boolean = false,
    icon: ImageVector? = null,
    colors: ButtonColors? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // fullWidth appends fillMaxWidth to the caller's modifier and keeps whatever that modifier
    // already holds.
    val sized = if (fullWidth) modifier.fillMaxWidth() else modifier
    // Compact buttons use 12 dp of horizontal and 4 dp of vertical padding instead of the Material
    // default content padding.
    val padding = if (compact) PaddingValues(horizontal = 12.dp, vertical = 4.dp) else ButtonDefaults.ContentPadding
    val body: @Composable RowScope.() -> Unit = {
        if (icon != null) {
            // The 4 dp end padding sits inside the 18 dp box, so it separates the icon from the
            // label without widening the icon slot.
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp).padding(end = 4.dp))
        }
        content()
    }
    // A null onClick disables the button even when enabled is true. For example, enabled = true
    // with onClick = null gives active = false.
    val active = enabled && onClick != null
    if (filled) {
        // Explicit colors take precedence, so destructive only has an effect when colors is null.
        val buttonColors = colors ?: if (destructive) {
            ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.error,
                contentColor = MaterialTheme.colorScheme.onError,
            )
        } else {
            ButtonDefaults.buttonColors()
        }
        // Button needs a non-null callback, so onClick is wrapped. The safe call covers the null
        // case, in which the button is already disabled.
        Button(onClick = { onClick?.invoke() }, modifier = sized, enabled = active, colors = buttonColors, contentPadding = padding, content = body)
    } else {
        val buttonColors = colors ?: if (destructive) {
            ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error)
        } else {
            ButtonDefaults.outlinedButtonColors()
        }
        OutlinedButton(onClick = { onClick?.invoke() }, modifier = sized, enabled = active, colors = buttonColors, contentPadding = padding, content = body)
    }
}

/** [AppButton] as compiled callers call it: content is a compiled composable lambda (RowScope). */
object ButtonComponents {
    /**
     * JvmStatic makes this callable as ButtonComponents.button from Java-style callers, without
     * going through the object instance.
     */
    @JvmStatic
    fun button(
        modifier: Modifier?, onClick: (() -> Unit)?, enabled: Boolean, filled: Boolean, fullWidth: Boolean, compact: Boolean,
        destructive: Boolean, icon: ImageVector?, colors: ButtonColors?, content: Any, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
    ) = bridge(composer) {
        // The argument order here differs from the compiled signature: AppButton takes onClick
        // first and the modifier second.
        AppButton(
            onClick, modifier ?: Modifier, enabled, filled, fullWidth, compact, destructive, icon, colors,
            content.asComposableOf<@Composable RowScope.() -> Unit>(),
        )
    }
}
