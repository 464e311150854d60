package app.ui.map

import android.content.SharedPreferences
import app.prefs.PreferencesStore
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * One SharedPreferences entry: its [key], [defaultValue] and how it is read. [source] is either the
 * enum class of an enum entry (stored by constant name) or a reader `(preferences, key, default)`.
 * Works as a property delegate of a [PreferencesStore] and as a flow of the entry ([asFlow]).
 */
class CacheHolder<T>(
    val key: String,
    val defaultValue: T,
    source: Any,
    @Suppress("UNUSED_PARAMETER") mask: Int = 0,
) {
    private val enumType: Class<*>? = (source as? Class<*>)?.takeIf { it.isEnum }

    @Suppress("UNCHECKED_CAST")
    val reader: (SharedPreferences, String, Any?) -> Any? = when {
        enumType != null -> { preferences, key, default ->
            val name = preferences.getString(key, null)
            enumType.enumConstants?.firstOrNull { (it as Enum<*>).name == name } ?: default
        }
        source is Function3<*, *, *, *> -> source as (SharedPreferences, String, Any?) -> Any?
        else -> { preferences, key, default -> preferences.getString(key, default as String?) }
    }

    @Suppress("UNCHECKED_CAST")
    fun read(preferences: SharedPreferences): T = reader(preferences, key, defaultValue) as T

    fun write(preferences: SharedPreferences, value: T) {
        val editor = preferences.edit()
        when (value) {
            null -> editor.remove(key)
            is Enum<*> -> editor.putString(key, value.name)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    operator fun getValue(thisRef: PreferencesStore, property: KProperty<*>): T = read(thisRef.preferences)

    operator fun setValue(thisRef: PreferencesStore, property: KProperty<*>, value: T) =
        write(thisRef.preferences, value)

    /** The current value first, then every change of [key]. */
    fun asFlow(store: PreferencesStore): Flow<T> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, changed ->
            if (changed == key) trySend(read(preferences))
        }
        store.preferences.registerOnSharedPreferenceChangeListener(listener)
        send(read(store.preferences))
        awaitClose { store.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()
}
