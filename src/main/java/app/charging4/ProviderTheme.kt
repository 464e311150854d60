/*
 * Holds a provider's branding colors, with one set for light mode and one for dark.
 */
package app.charging4

data class ProviderTheme(
    val light: BrandingColors,
    val dark: BrandingColors
) {
}
