package app.prefs

import kotlin.reflect.KProperty

/**
 * Property delegate over one Int entry of a [PreferencesStore]; [defaultValue] when absent.
 * [commit] writes synchronously instead of with apply().
 */
class IntPreference(
    val key: String,
    private val defaultValue: Int,
    private val commit: Boolean,
) {
    /** Mirrors the compiled default-argument form: (key, mask) keeps default 0 and apply(). */
    constructor(key: String, @Suppress("UNUSED_PARAMETER") mask: Int) : this(key, 0, false)

    operator fun getValue(thisRef: PreferencesStore, property: KProperty<*>): Int =
        thisRef.preferences.getInt(key, defaultValue)

    operator fun setValue(thisRef: PreferencesStore, property: KProperty<*>, value: Int) {
        val editor = thisRef.preferences.edit().putInt(key, value)
        if (commit) editor.commit() else editor.apply()
    }
}
