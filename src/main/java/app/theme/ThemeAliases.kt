package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.ui3.RegistrationPrompts

// Role names the screens use for the colours of [AppColors].

/** Page and sheet background. */
val AppColors.background: Color get() = surface

/** Background of cards on the page. */
val AppColors.cardBackground: Color get() = surfaceContainerLow

/** Secondary text, hints and captions. */
val AppColors.secondaryText: Color get() = onSurfaceVariant
val AppColors.textSecondary: Color get() = onSurfaceVariant
val AppColors.subtleText: Color get() = onSurfaceVariant
val AppColors.iconTint: Color get() = onSurfaceVariant

/** Primary text on the page background. */
val AppColors.textPrimary: Color get() = onSurface
val AppColors.primaryText: Color get() = onSurface

val AppColors.isDark: Boolean get() = isDarkTheme

/** Scrim behind dialogs and sheets. */
val AppColors.overlay: Color get() = scrim

/** Lines between list rows. */
val AppColors.divider: Color get() = outlineVariant

/** Highlighted elements: the primary role. */
val AppColors.accent: AppColorRoles get() = primary

/** The status roles under their meaning. */
val AppColors.success: AppColorRoles get() = statusGreen
val AppColors.positive: AppColorRoles get() = statusGreen
val AppColors.critical: AppColorRoles get() = statusRed
val AppColors.neutral: AppColorRoles get() = statusGray

/** The content colour that goes on [color] when it is one of this palette's container colours. */
fun AppColors.contentColorFor(color: Color): Color = RegistrationPrompts.contentColorFor(this, color)

/** The content colour for [color] in [colors] (same as [AppColors.contentColorFor]). */
@JvmName("contentColorForColors")
fun contentColorFor(colors: AppColors, color: Color): Color = RegistrationPrompts.contentColorFor(colors, color)

/** The surface container colour one level above [color], for a surface that has risen. */
@Composable
@ReadOnlyComposable
fun elevatedSurfaceColor(color: Color): Color =
    RegistrationPrompts.elevatedSurfaceColorFor(ThemeUtils.colorLocal.current, color)

// The four colours of an [AppColorRoles] as colours, under the names the screens use.

val AppColorRoles.main: Color get() = color
val AppColorRoles.value: Color get() = color
val AppColorRoles.base: Color get() = color
val AppColorRoles.content: Color get() = color
val AppColorRoles.container: Color get() = colorContainer
val AppColorRoles.onContainer: Color get() = onColorContainer

// Shape roles of [AppShapes] under the names the screens use.

val AppShapes.defaultShape get() = medium
val AppShapes.rounded get() = large
val AppShapes.sheet get() = extraLarge
