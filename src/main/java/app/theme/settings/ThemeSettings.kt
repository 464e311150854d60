/*
 * Declares theme settings backed by SharedPreferences; each Pref object pairs a stored key with
 * its default, and the properties below read and write through them.
 */
package app.theme.settings

import android.content.SharedPreferences
import app.error.PreferenceDelegate
import app.prefs.PreferencesStore
import app.theme.DayNightStyle
import app.ui.map.CacheHolder
import app.settings.ThemeStyleKind as ThemeStyleRaw

class ThemeSettings(preferences: SharedPreferences) : PreferencesStore(preferences) {
    val providerIdPref = PreferenceDelegate("theme_provider_id", false, 2)
    val themeStylePref = CacheHolder("theme_style", ThemeStyleRaw.Provider, ThemeStyleRaw::class.java, 20)
    val dayNightStylePref = CacheHolder("day_night_style", DayNightStyle.FollowSystem, DayNightStyle::class.java, 20)

    var providerId: String? by providerIdPref
    var themeStyleRaw by themeStylePref
    /**
     * This property delegates to the same themeStylePref as themeStyleRaw, so both use the one
     * theme_style entry.
     */
    var themeStyleKind by themeStylePref
    var dayNightStyle by dayNightStylePref
}
