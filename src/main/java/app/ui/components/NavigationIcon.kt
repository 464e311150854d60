package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** The button at the start of a top bar. */
enum class NavigationIcon {
    Back,
    Close,
}

/** Defaults of [TopBarOptions]. */
object Components {
    /** No actions: a compiled `RowScope` content lambda that draws nothing. */
    @JvmField
    val defaultActions: Function3<RowScope, Composer, Int, Unit> = { _, _, _ -> }

    /** No content under the bar. */
    @JvmField
    val defaultContent: Function3<Any?, Composer, Int, Unit> = { _, _, _ -> }

    /** A checkbox with [label] in one clickable row (compiled form: composer, changed). */
    @JvmStatic
    fun labeledCheckbox(
        label: String,
        enabled: Boolean,
        onCheckedChange: Function1<*, *>,
        modifier: Modifier,
        checked: Boolean,
        interactionSource: MutableInteractionSource,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val onChange = onCheckedChange as (Boolean) -> Unit
        bridge(composer) {
            Row(
                modifier.toggleable(checked, interactionSource, null, enabled, Role.Checkbox, onChange),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Checkbox(checked, null, enabled = enabled)
                ComposeComponents.StyledText(label)
            }
        }
    }

    /**
     * [icon] tinted with the packed colour [tint] (compiled form: composer, changed, default mask;
     * bit 2 leaves the modifier out).
     */
    @JvmStatic
    fun tintedIcon(
        icon: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = bridge(composer) {
        Icon(icon, contentDescription, if (defaults.isDefault(2)) Modifier else modifier ?: Modifier, tint = Color(tint.toULong()))
    }

    /**
     * A checklist row: [title] (and [subtitle]) with a checkbox showing [selected]; a click runs
     * [onClick]. [icon] leads the row; [enabled] false greys it out; [dense] halves the vertical
     * padding. Paddings in dp. Compiled form: composer, changed, default mask (bits 4-6: icon,
     * enabled and dense left out).
     */
    @JvmStatic
    fun selectableItem(
        title: String,
        subtitle: String?,
        selected: Boolean,
        onClick: () -> Unit,
        icon: ImageVector?,
        enabled: Boolean,
        dense: Boolean,
        horizontalPadding: Float,
        verticalPadding: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = bridge(composer) {
        val isEnabled = defaults.isDefault(5) || enabled
        val vertical = if (!defaults.isDefault(6) && dense) verticalPadding / 2 else verticalPadding
        Row(
            Modifier
                .fillMaxWidth()
                .toggleable(selected, enabled = isEnabled, role = Role.Checkbox) { onClick() }
                .padding(horizontal = horizontalPadding.dp, vertical = (vertical + 8f).dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (!defaults.isDefault(4) && icon != null) Icon(icon, contentDescription = null)
            Column(Modifier.weight(1f)) {
                Text(title)
                if (subtitle != null) Text(subtitle)
            }
            Checkbox(selected, null, enabled = isEnabled)
        }
    }

    /**
     * [icon] (nothing when null), tinted with the packed colour [tint]. Compiled form: composer,
     * changed, default mask (bit 2 leaves the modifier out, bit 3 the tint: the current content
     * colour).
     */
    @JvmStatic
    fun icon(icon: ImageVector?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        bridge(composer) {
            if (icon != null) {
                val mod = if (defaults.isDefault(2)) Modifier else modifier ?: Modifier
                if (defaults.isDefault(3)) Icon(icon, contentDescription, mod) else Icon(icon, contentDescription, mod, tint = Color(tint.toULong()))
            }
        }

    /** A list entry with [title]; a click runs [onClick]. Compiled form: composer, changed. */
    @JvmStatic
    fun clickableItem(title: String, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        bridge(composer) {
            Text(
                title,
                (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
}

/** A checkbox click: reports the opposite of [checked] to [onCheckedChange]. [kind] is 1. */
class CheckedChangeAction(
    private val onCheckedChange: Function1<*, *>,
    private val checked: Boolean,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onCheckedChange as (Boolean) -> Unit)(!checked)
    }
}
