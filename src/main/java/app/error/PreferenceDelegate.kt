package app.error

import app.prefs.PreferencesStore
import kotlin.reflect.KProperty

/**
 * Property delegate over one SharedPreferences key of a [PreferencesStore]. [kind] 1 stores a
 * Boolean (false when absent); any other kind a String (null when absent).
 * [commit] writes synchronously instead of with apply().
 */
class PreferenceDelegate(
    val key: String,
    private val kind: Int = 0,
    private val commit: Boolean = false,
) {
    /** Mirrors the compiled default-argument form: (key, commit, mask) is a String preference. */
    constructor(key: String, commit: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int) : this(key, 0, commit)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: PreferencesStore, property: KProperty<*>): T {
        val preferences = thisRef.preferences
        return when (kind) {
            1 -> preferences.getBoolean(key, false)
            else -> preferences.getString(key, null)
        } as T
    }

    operator fun <T> setValue(thisRef: PreferencesStore, property: KProperty<*>, value: T) {
        val editor = thisRef.preferences.edit()
        when {
            value == null -> editor.remove(key)
            kind == 1 -> editor.putBoolean(key, value as Boolean)
            else -> editor.putString(key, value.toString())
        }
        if (commit) editor.commit() else editor.apply()
    }
}
