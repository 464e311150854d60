package app.branding

import app.theme.ThemeOptions

/**
 * Copies collected theme options into the branding view model state.
 */
class StyleCollector(
    val state: BrandingViewModel,
) : suspend (ThemeOptions) -> Unit {
    override suspend fun invoke(options: ThemeOptions) {
        // dayNightStyle goes to primaryColor and themeStyle goes to secondaryColor.
        state.primaryColor.value = options.dayNightStyle
        state.secondaryColor.value = options.themeStyle
    }
}
