package app.render

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.bridge

/** A chip's colours, as [SheetDefaults.colors] builds them for Java callers. */
class SheetColors(@JvmField val colors: SelectableChipColors)

/** Chip defaults for Java callers (packed colours instead of Color values). */
object SheetDefaults {
    /** A flat chip: no elevation, in dp. */
    @JvmField
    val elevation: Float = 0f

    /**
     * The 12 colours (packed Color values) of material3's filterChipColors, in its order: container, label, icon,
     * disabled container/label/leading/trailing icon, selected container, disabled selected
     * container, selected label/leading/trailing icon. The icon colour serves both icons.
     */
    @JvmStatic
    fun colors(
        container: Long, label: Long, icon: Long,
        disabledContainer: Long, disabledLabel: Long, disabledLeadingIcon: Long, disabledTrailingIcon: Long,
        selectedContainer: Long, disabledSelectedContainer: Long,
        selectedLabel: Long, selectedLeadingIcon: Long, selectedTrailingIcon: Long,
        @Suppress("UNUSED_PARAMETER") composer: Composer,
    ): SheetColors = SheetColors(
        SelectableChipColors(
            Color(container.toULong()), Color(label.toULong()), Color(icon.toULong()), Color(icon.toULong()),
            Color(disabledContainer.toULong()), Color(disabledLabel.toULong()), Color(disabledLeadingIcon.toULong()), Color(disabledTrailingIcon.toULong()),
            Color(selectedContainer.toULong()), Color(disabledSelectedContainer.toULong()),
            Color(selectedLabel.toULong()), Color(selectedLeadingIcon.toULong()), Color(selectedTrailingIcon.toULong()),
        )
    )
}

/** Composition locals Java callers provide. */
object CompositionLocals {
    /** The minimum touch-target size; providing an unspecified size lets a chip be as small as its content. */
    @JvmField
    val defaults: ProvidableCompositionLocal<Dp> = LocalMinimumInteractiveComponentSize

    /** [defaults] set to an unspecified size (Java cannot build a Dp). */
    @JvmStatic
    fun unspecifiedSize(): ProvidedValue<Dp> = defaults provides Dp.Unspecified
}

/** Compiled-form chip entries for Java callers. */
object SheetComponents {
    /**
     * A material3 FilterChip; [border] (when given) draws a 1 dp outline in that brush. The
     * elevation argument is not used (the chip's default elevation applies).
     */
    @JvmStatic
    fun sheet(
        selected: Boolean,
        onClick: () -> Unit,
        label: (Composer, Int) -> Any?,
        modifier: Modifier?,
        enabled: Boolean,
        leadingIcon: ((Composer, Int) -> Any?)?,
        shape: Shape,
        colors: SheetColors,
        @Suppress("UNUSED_PARAMETER") elevation: SelectableChipElevation?,
        border: Brush?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = bridge(composer) {
        FilterChip(
            selected = selected,
            onClick = onClick,
            label = label.asSlot(),
            modifier = modifier ?: Modifier,
            enabled = enabled,
            leadingIcon = leadingIcon?.asSlot(),
            shape = shape,
            colors = colors.colors,
            border = border?.let { BorderStroke(1.dp, it) },
        )
    }

    private fun ((Composer, Int) -> Any?).asSlot(): @androidx.compose.runtime.Composable () -> Unit {
        val slot = this
        return { slot(androidx.compose.runtime.currentComposer, 0) }
    }
}
