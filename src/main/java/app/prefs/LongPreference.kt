package app.prefs

import kotlin.reflect.KProperty

/**
 * Property delegate over one Long entry of a [PreferencesStore]; [defaultValue] when absent.
 */
class LongPreference(
    val key: String,
    private val defaultValue: Long = 0L,
) {
    operator fun getValue(thisRef: PreferencesStore, property: KProperty<*>): Long =
        thisRef.preferences.getLong(key, defaultValue)

    operator fun setValue(thisRef: PreferencesStore, property: KProperty<*>, value: Long) {
        thisRef.preferences.edit().putLong(key, value).apply()
    }
}
