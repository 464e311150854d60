package app.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.theme.AppDefaultColors
import app.theme.ThemeOptions
import app.ui.NestedScrollPane
import app.ui.components.ColorSwatch
import app.ui.components.TopBarOptions
import app.ui.components.asComposableOf
import userlist.UserListItemContent

/** Seed colours offered for the primary colour, the theme's default seed first. */
private val seedColors = listOf(
    Color(AppDefaultColors.Default.primary.toULong()),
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
 * The branding screen's grid: the primary seed colour, titled by its ARGB hex as the first
 * commit's colour item shows it (ScreenContentLambda3 kind 28), with the first commit's contrast warning
 * (PrimaryLambda), its checkboxes for following the system and for the dark theme
 * (ThemeSwitchItem 0 and 1) and the current palette (UserListItemContent's swatch cells).
 * Colours go out as ARGB values.
 */
fun BrandingContent(
    onSetPrimaryColor: (Long) -> Unit,
    brandingOptions: ThemeOptions,
    onSetUseSystemTheme: (Boolean) -> Unit,
    onSetUseDarkTheme: (Boolean) -> Unit,
    colors: List<ColorSwatch>,
): @Composable (PaddingValues) -> Unit = { contentPadding ->
    val selectedSeed = Color(brandingOptions.brandingColor.primary.toULong())
    LazyVerticalGrid(GridCells.Fixed(1), Modifier.fillMaxWidth(), contentPadding = contentPadding) {
        item(key = "primary") {
            // A grid item places its children on top of each other: the title and the row go in a column.
            Column {
                Text(selectedSeed.toArgb().toHexString(), Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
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
        }
        item(key = "contrast", content = PrimaryLambda.asComposableOf())
        item(key = "system", content = ThemeSwitchItem(brandingOptions, onSetUseSystemTheme, 0))
        item(key = "dark", content = ThemeSwitchItem(brandingOptions, onSetUseDarkTheme, 1))
        items(colors.size) { UserListItemContent(1, colors)(this, it, currentComposer, 0) }
    }
}
