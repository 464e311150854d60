package controls

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.components.bridge

/** Compiled-form entries of the selection controls. */
object ControlsKt {
    /**
     * A chip that toggles: a click reports the opposite of [selected] to [onCheckedChange]. [icon]
     * leads the label; with [showCheckmark] a selected chip leads with a check mark instead.
     */
    @Composable
    fun ToggleChip(
        selected: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        showCheckmark: Boolean = false,
        label: @Composable () -> Unit,
    ) {
        val leading = when {
            showCheckmark && selected -> Icons.Filled.Check
            else -> icon
        }
        FilterChip(
            selected = selected,
            onClick = { onCheckedChange(!selected) },
            label = label,
            modifier = modifier,
            leadingIcon = leading?.let { { Icon(it, contentDescription = null) } },
        )
    }

    /** Compiled form: (selected, onCheckedChange, modifier, icon, showCheckmark, label, composer, changed). */
    @JvmStatic
    fun ToggleChip(
        selected: Boolean,
        onCheckedChange: Function1<Any?, Unit>,
        modifier: Modifier?,
        icon: ImageVector?,
        showCheckmark: Boolean,
        label: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
    ) = bridge(composer) {
        ToggleChip(selected, { onCheckedChange(it) }, modifier ?: Modifier, icon, showCheckmark) {
            label(androidx.compose.runtime.currentComposer, 0)
        }
    }
}
