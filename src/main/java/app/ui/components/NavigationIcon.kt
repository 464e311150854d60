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

/** The button at the start of a top bar. */
enum class NavigationIcon {
    Back,
    Close,
    None,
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
