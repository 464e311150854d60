package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils

/** The app's filter chip (LayoutContentLambda) as compiled Java calls it: composer last. */
object FilterChipParts {

    /**
     * Chip colours of the app theme: primary container, onPrimary label, surface icon; disabled
     * container in primary, disabled label and icons at the theme's disabled alpha.
     */
    @JvmStatic
    fun colors(composer: Composer): SelectableChipColors {
        val block: @Composable () -> SelectableChipColors = {
            val colors = ThemeUtils.colorLocal.current
            val onPrimary = colors.primary.onColor
            val alpha = ThemeUtils.iconLocal.current.disabled
            FilterChipDefaults.filterChipColors(
                containerColor = colors.primary.color,
                labelColor = onPrimary,
                iconColor = colors.surface,
                disabledContainerColor = colors.primary.color,
                disabledLabelColor = onPrimary.copy(alpha = alpha),
                disabledLeadingIconColor = colors.surface.copy(alpha = alpha),
                disabledTrailingIconColor = colors.surface.copy(alpha = alpha),
            )
        }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> SelectableChipColors)(composer, 0)
    }

    /** The same [elevation] (a Dp state) in every state, one dp more while dragged. */
    @JvmStatic
    fun elevation(elevation: State<*>, composer: Composer): SelectableChipElevation {
        val block: @Composable () -> SelectableChipElevation = {
            val value = elevation.value as Dp
            FilterChipDefaults.filterChipElevation(value, value, value, value, value + 1.dp, value)
        }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> SelectableChipElevation)(composer, 0)
    }

    /** material3 FilterChip with compiled [label] and [leadingIcon] lambdas. */
    @JvmStatic
    fun filterChip(
        selected: Boolean, onClick: () -> Unit, label: Any, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?,
        shape: Shape, colors: SelectableChipColors, elevation: SelectableChipElevation, border: BorderStroke?, composer: Composer,
    ) = bridge(composer) {
        FilterChip(
            selected = selected,
            onClick = onClick,
            label = label.asComposableOf<@Composable () -> Unit>(),
            modifier = modifier ?: Modifier,
            enabled = enabled,
            leadingIcon = leadingIcon?.asComposableOf<@Composable () -> Unit>(),
            shape = shape,
            colors = colors,
            elevation = elevation,
            border = border,
        )
    }
}
