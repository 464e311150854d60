/*
 * Light and dark colour sets; nested prefixes yield theme_light_ and theme_dark_ columns.
 */
package app.model

import androidx.room.Embedded

data class ProviderThemes(
    @Embedded(
        prefix = "light_"
    )
    val light: ThemeColors,
    @Embedded(
        prefix = "dark_"
    )
    val dark: ThemeColors
)
