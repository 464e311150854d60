/*
 * Emits the current value for spec.key once, read through spec.reader with its default.
 */
package app.prefs

import app.ui.map.CacheHolder
import kotlinx.coroutines.flow.FlowCollector

class PreferenceReader(private val store: PreferencesStore, private val spec: CacheHolder<*>) {
    suspend fun FlowCollector<Any?>.read() {
        emit(spec.reader(store.preferences, spec.key, spec.defaultValue))
    }
}
