package app.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.theme.DayNightStyle
import app.theme.ThemeOptions
import app.ui.NestedScrollPane
import app.ui.components.ColorSwatch
import app.ui.components.TopBarOptions

/** Seed colours offered for the primary colour, the theme's default seed first. */
private val seedColors = listOf(
    Color(0xFF1F7A8B),
    Color(0xFF3F51B5),
    Color(0xFF2E7D32),
    Color(0xFFC62828),
    Color(0xFFF57C00),
    Color(0xFF6A1B9A),
)

/** The branding screen's pane: [contentColor] is the pane's container, shared with the top bar. */
@Composable
fun BrandingPane(
    modifier: Modifier = Modifier,
    contentColor: Color,
    topBarOptions: TopBarOptions,
    screenContent: @Composable (PaddingValues) -> Unit,
) {
    NestedScrollPane(
        modifier = modifier,
        containerColor = contentColor,
        topBar = topBarOptions,
        content = screenContent,
    )
}

/**
 * The branding screen's list: the primary seed colour, whether the theme follows the system,
 * the dark theme switch (only while the system is not followed) and the current palette.
 * Colours go out as ARGB values.
 */
fun BrandingContent(
    onSetPrimaryColor: (Long) -> Unit,
    brandingOptions: ThemeOptions,
    onSetUseSystemTheme: (Boolean) -> Unit,
    onSetUseDarkTheme: (Boolean) -> Unit,
    colors: List<ColorSwatch>,
): @Composable (PaddingValues) -> Unit = { contentPadding ->
    val followsSystem = brandingOptions.dayNightStyle == DayNightStyle.FollowSystem
    val selectedSeed = Color(brandingOptions.brandingColor.primary.toULong())
    LazyColumn(contentPadding = contentPadding, modifier = Modifier.fillMaxWidth()) {
        item(key = "primary") {
            Text("Primary colour", Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.padding(horizontal = 16.dp),
            ) {
                seedColors.forEach { seed ->
                    val selected = seed.toArgb() == selectedSeed.toArgb()
                    Box(
                        Modifier
                            .size(40.dp)
                            .background(seed, CircleShape)
                            .border(if (selected) 3.dp else 0.dp, MaterialTheme.colorScheme.onSurface, CircleShape)
                            .clickable { onSetPrimaryColor(seed.toArgb().toLong() and 0xFFFFFFFFL) }
                    )
                }
            }
        }
        item(key = "system") {
            SwitchRow("Use system theme", followsSystem, enabled = true, onSetUseSystemTheme)
        }
        item(key = "dark") {
            SwitchRow(
                "Dark theme",
                brandingOptions.dayNightStyle == DayNightStyle.Dark,
                enabled = !followsSystem,
                onSetUseDarkTheme,
            )
        }
        items(colors, key = { it.name }) { swatch ->
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 2.dp)
                    .background(swatch.color)
                    .padding(12.dp)
            ) {
                Text(swatch.name, color = swatch.onColor)
            }
        }
    }
}

@Composable
private fun SwitchRow(text: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(text)
        Switch(checked = checked, onCheckedChange = onChange, enabled = enabled)
    }
}
