package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the app's preferences DataStore. */
object PreferenceKeys {
    /** The stored string setting. */
    @JvmField
    val STRING_KEY: Preferences.Key<String> = stringPreferencesKey("string_preference")
}

/** The preferences DataStore that holds the string setting. */
class PreferenceStore(val dataStore: DataStore<Preferences>)

/** The string setting as read from the store; null when it was never set. */
data class StringPreference(val value: String?)
