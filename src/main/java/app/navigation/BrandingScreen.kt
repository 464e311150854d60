/*
 * Builds the branding settings screen from the current app palette: each colour role becomes a
 * named ColorSwatch pairing a background with the colour drawn on it. The swatches go to
 * BrandingContent together with the theme options and the change callbacks, and BrandingPane
 * supplies the surrounding layout and a top bar. The screen keeps no state of its own, and choices
 * leave only through the callbacks. What it shows therefore changes only when the caller passes
 * new options or a different palette is provided.
 */
package app.navigation

import app.ui.components.ColorSwatch
import app.ui.components.TopBarOptions
import app.navigation.BrandingPane as NestedScrollPane
import app.navigation.BrandingContent
import app.ui3.ListFactory

import app.theme.ThemeOptions
import app.theme.ThemeUtils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * brandingOptions only drives what the content shows, while colour and theme choices are reported
 * through the lambdas. The caller decides whether to apply those choices.
 */
@Composable
fun BrandingScreen(
    onNavigateUp: () -> Unit,
    brandingOptions: ThemeOptions,
    onSetPrimaryColor: (Long) -> Unit,
    onSetUseSystemTheme: (Boolean) -> Unit,
    onSetUseDarkTheme: (Boolean) -> Unit,
    onSetIsFixedPrimary: (Boolean) -> Unit,
    onSetAreExtendedColorsHarmonized: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Reading the local here ties this composable to the provided palette, so it recomposes and
    // rebuilds the swatches whenever a different palette is provided.
    val brandingColors = ThemeUtils.LocalAppColors.current

    // There are twenty-six swatches. Each of the eight accent roles from primary to favorite gets
    // two: the role colour on onColor and its container on onColorContainer. Ten surface tones
    // follow. Of those, surfaceVariant pairs with onSurfaceVariant and inverseSurface with
    // inverseOnSurface, while the other eight use onSurface. The list is not remembered, so it is
    // rebuilt on each recomposition.
    val colors = ListFactory.listOf(
        ColorSwatch("primary", brandingColors.primary.color, brandingColors.primary.onColor),
        ColorSwatch(
            "primaryContainer",
            brandingColors.primary.colorContainer,
            brandingColors.primary.onColorContainer
        ),
        ColorSwatch("secondary", brandingColors.secondary.color, brandingColors.secondary.onColor),
        ColorSwatch(
            "secondaryContainer",
            brandingColors.secondary.colorContainer,
            brandingColors.secondary.onColorContainer
        ),
        ColorSwatch("tertiary", brandingColors.tertiary.color, brandingColors.tertiary.onColor),
        ColorSwatch(
            "tertiaryContainer",
            brandingColors.tertiary.colorContainer,
            brandingColors.tertiary.onColorContainer
        ),
        ColorSwatch("error", brandingColors.error.color, brandingColors.error.onColor),
        ColorSwatch(
            "errorContainer",
            brandingColors.error.colorContainer,
            brandingColors.error.onColorContainer
        ),
        ColorSwatch(
            "available",
            brandingColors.available.color,
            brandingColors.available.onColor
        ),
        ColorSwatch(
            "availableContainer",
            brandingColors.available.colorContainer,
            brandingColors.available.onColorContainer
        ),
        ColorSwatch("warning", brandingColors.warning.color, brandingColors.warning.onColor),
        ColorSwatch(
            "warningContainer",
            brandingColors.warning.colorContainer,
            brandingColors.warning.onColorContainer
        ),
        ColorSwatch(
            "inoperative",
            brandingColors.inoperative.color,
            brandingColors.inoperative.onColor
        ),
        ColorSwatch(
            "inoperativeContainer",
            brandingColors.inoperative.colorContainer,
            brandingColors.inoperative.onColorContainer
        ),
        ColorSwatch("favorite", brandingColors.favorite.color, brandingColors.favorite.onColor),
        ColorSwatch(
            "favoriteContainer",
            brandingColors.favorite.colorContainer,
            brandingColors.favorite.onColorContainer
        ),
        ColorSwatch("surface", brandingColors.surface, brandingColors.onSurface),
        ColorSwatch(
            "surfaceVariant",
            brandingColors.surfaceVariant,
            brandingColors.onSurfaceVariant
        ),
        ColorSwatch(
            "surfaceContainer",
            brandingColors.surfaceContainer,
            brandingColors.onSurface
        ),
        ColorSwatch(
            "surfaceContainerHigh",
            brandingColors.surfaceContainerHigh,
            brandingColors.onSurface
        ),
        ColorSwatch(
            "surfaceContainerHighest",
            brandingColors.surfaceContainerHighest,
            brandingColors.onSurface
        ),
        ColorSwatch(
            "surfaceContainerLow",
            brandingColors.surfaceContainerLow,
            brandingColors.onSurface
        ),
        ColorSwatch(
            "surfaceContainerLowest",
            brandingColors.surfaceContainerLowest,
            brandingColors.onSurface
        ),
        ColorSwatch("surfaceBright", brandingColors.surfaceBright, brandingColors.onSurface),
        ColorSwatch("surfaceDim", brandingColors.surfaceDim, brandingColors.onSurface),
        ColorSwatch("inverseSurface", brandingColors.inverseSurface, brandingColors.inverseOnSurface)
    )

    // The pane's content colour and the top bar's container both use surface, so the bar matches
    // the page. onNavigateUp is passed only to the top bar.
    NestedScrollPane(
        modifier = modifier,
        contentColor = brandingColors.surface,
        topBarOptions = TopBarOptions(
            title = "Branding",
            containerColor = brandingColors.surface,
            onNavigateUp = onNavigateUp
        ),
        screenContent = BrandingContent(
            onSetPrimaryColor = onSetPrimaryColor,
            brandingOptions = brandingOptions,
            onSetUseSystemTheme = onSetUseSystemTheme,
            onSetUseDarkTheme = onSetUseDarkTheme,
            colors = colors
        )
    )
}
