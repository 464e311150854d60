package app.prefs

import android.content.SharedPreferences

/** The store's shared preferences (same as [PreferencesStore.preferences]). */
val PreferencesStore.prefs: SharedPreferences get() = preferences
