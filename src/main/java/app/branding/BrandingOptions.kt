package app.branding

import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BrightnessAuto
import androidx.compose.material.icons.outlined.DarkMode
import androidx.compose.material.icons.outlined.LightMode
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.charging4.Provider
import app.charging4.ProviderTheme
import app.theme.AppDefaultColors
import app.theme.DayNightStyle
import app.theme.LocalAppColors
import app.theme.ThemeVariant
import app.ui.map.SyncState
import de.syletec.ladeapp.R

/*
 * The model of the branding screen (CardScreens.kt): the day/night modes, the brandings on offer
 * and the theme state the screen edits.
 */

/** A provider's branding offered as a theme of the app (the provider of one of the user's cards). */
class ChargeCard(val id: String, val name: String, val color: ProviderTheme) {
    constructor(provider: Provider) : this(provider.id.value, provider.name, provider.colors)
}

/** The provider of the user's default charging card, as a theme; [defaultCard] null when there is none. */
data class ChargeCardProvider(val defaultCard: ChargeCard?)

/** One branding the user can pick: its label, the branding itself and its colours (for the preview). */
data class BrandingOption(val label: String, val branding: ThemeVariant, val brandingColor: AppDefaultColors)

/** The day/night modes of the branding screen, in the order the screen lists them. */
enum class ThemeModeOption(@StringRes val labelRes: Int, val icon: ImageVector, val mode: DayNightStyle) {
    System(R.string.theme_mode_system, Icons.Outlined.BrightnessAuto, DayNightStyle.FollowSystem),
    Light(R.string.theme_mode_light, Icons.Outlined.LightMode, DayNightStyle.Light),
    Dark(R.string.theme_mode_dark, Icons.Outlined.DarkMode, DayNightStyle.Dark),
}

/** The light colours of a provider's theme as the app's branding colours. */
fun brandingColorsOf(color: ProviderTheme): AppDefaultColors =
    AppDefaultColors(packed(Color(color.light.primary)), packed(Color(color.light.secondary)))

/** The system's dynamic colours (Android 12 and later) as branding colours; the default ones before. */
fun dynamicBrandingColors(context: Context): AppDefaultColors =
    if (Build.VERSION.SDK_INT >= 31) {
        val scheme = dynamicLightColorScheme(context)
        AppDefaultColors(packed(scheme.primary), packed(scheme.secondary))
    } else {
        AppDefaultColors.Default
    }

private fun packed(color: Color): Long = color.value.toLong()

/**
 * The day/night mode the branding view model's state holds (its primary value); setting it stores
 * the new mode through the state's primary callback.
 */
var SyncState.themeMode: DayNightStyle
    get() = primaryColor.value as DayNightStyle
    set(value) = onSelectPrimary(value)

/** The branding the state holds (its secondary value); setting it stores the new one. */
var SyncState.branding: ThemeVariant?
    get() = (secondaryColor as MutableState<*>).value as ThemeVariant?
    set(value) = onSelectSecondary(value)

/** A card around a group of settings rows. */
@Composable
fun SettingsCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Card(modifier, colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.surfaceContainerLow)) {
        Column(Modifier.padding(vertical = 4.dp)) { content() }
    }
}

/** An icon in [tint] (the content colour when unspecified). */
@Composable
fun AppIcon(icon: ImageVector, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    if (tint == Color.Unspecified) Icon(icon, null, modifier) else Icon(icon, null, modifier, tint)
}
