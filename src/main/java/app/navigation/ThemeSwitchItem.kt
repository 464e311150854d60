/*
 * Builds the body of one lazy-grid cell for the theme settings. Index 0 yields a "Use system
 * theme" checkbox row, and any other index yields a "Use dark theme" row. Each row is checked from
 * the style stored in brandingOptions and reports changes through onToggle.
 */
package app.navigation


import app.theme.ThemeOptions
import app.theme.DayNightStyle as ThemeStyle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal fun ThemeSwitchItem(
    brandingOptions: ThemeOptions, onToggle: (Boolean) -> Unit, it: Int
): @Composable LazyGridItemScope.() -> Unit = when (it) {
    0 -> {
        {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Checked only while the style is FollowSystem; onToggle receives the new checked
                // value, not a style.
                CheckboxWithLabel(
                    text = "Use system theme",
                    isChecked = brandingOptions.dayNightStyle == ThemeStyle.FollowSystem,
                    onCheckedChange = onToggle
                )
            }
        }
    }

    else -> {
        {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Checked only while the style is ThemeStyle.Night; any other style, including
                // FollowSystem, leaves it unchecked.
                CheckboxWithLabel(
                    text = "Use dark theme",
                    isChecked = brandingOptions.dayNightStyle == ThemeStyle.Night,
                    onCheckedChange = onToggle
                )
            }
        }
    }
}
