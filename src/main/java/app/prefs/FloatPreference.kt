package app.prefs

import kotlin.reflect.KProperty

/**
 * Property delegate over one Float entry of a [PreferencesStore]; [defaultValue] when absent.
 */
class FloatPreference(
    val key: String,
    private val defaultValue: Float = 0f,
) {
    operator fun getValue(thisRef: PreferencesStore, property: KProperty<*>): Float =
        thisRef.preferences.getFloat(key, defaultValue)

    operator fun setValue(thisRef: PreferencesStore, property: KProperty<*>, value: Float) {
        thisRef.preferences.edit().putFloat(key, value).apply()
    }
}
