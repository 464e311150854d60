/*
 * Holds the theme's color palette as one immutable value. Each plain role is a Compose Color and
 * each grouped role is an AppColorRoles. A default instance has every Color set to
 * Color.Unspecified, every group set to AppColorRoles() and isDarkTheme false. A theme builds a
 * palette by passing only the roles it sets, or by calling copy() on an existing palette.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class AppColors(
    val isDarkTheme: Boolean = false,
    val primary: AppColorRoles = AppColorRoles(),
    val inversePrimary: Color = Color.Unspecified,
    val secondary: AppColorRoles = AppColorRoles(),
    val tertiary: AppColorRoles = AppColorRoles(),
    val surface: Color = Color.Unspecified,
    @get:JvmName("getOnSurface") val onSurface: Color = Color.Unspecified,
    @get:JvmName("getSurfaceVariant") val surfaceVariant: Color = Color.Unspecified,
    @get:JvmName("getOnSurfaceVariant") val onSurfaceVariant: Color = Color.Unspecified,
    val surfaceTint: Color = Color.Unspecified,
    val inverseSurface: Color = Color.Unspecified,
    val inverseOnSurface: Color = Color.Unspecified,
    val error: AppColorRoles = AppColorRoles(),
    val outline: Color = Color.Unspecified,
    val outlineVariant: Color = Color.Unspecified,
    val scrim: Color = Color.Unspecified,
    val surfaceBright: Color = Color.Unspecified,
    val surfaceDim: Color = Color.Unspecified,
    val surfaceContainer: Color = Color.Unspecified,
    val surfaceContainerHigh: Color = Color.Unspecified,
    val surfaceContainerHighest: Color = Color.Unspecified,
    val surfaceContainerLow: Color = Color.Unspecified,
    val surfaceContainerLowest: Color = Color.Unspecified,
    val favorite: AppColorRoles = AppColorRoles(),
    val warning: AppColorRoles = AppColorRoles(),
    val inoperative: AppColorRoles = AppColorRoles(),
    val available: AppColorRoles = AppColorRoles(),
    val systemBlue: AppColorRoles = AppColorRoles(),
    val systemCyan: AppColorRoles = AppColorRoles(),
    val systemOrange: AppColorRoles = AppColorRoles(),
    val statusGreen: AppColorRoles = AppColorRoles(),
    val statusGray: AppColorRoles = AppColorRoles(),
    val statusRed: AppColorRoles = AppColorRoles(),
    val statusYellow: AppColorRoles = AppColorRoles(),
    val statusOrange: AppColorRoles = AppColorRoles(),
    val statusBlue: AppColorRoles = AppColorRoles()
)
