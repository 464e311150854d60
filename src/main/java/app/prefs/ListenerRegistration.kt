/*
 * Bridges a SharedPreferences change listener into a producer channel. listen registers a
 * PreferenceListener for spec and keeps it registered until the channel closes, then unregisters
 * it.
 */
package app.prefs

import app.ui.map.CacheHolder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ListenerRegistration(private val store: PreferencesStore, private val spec: CacheHolder<*>) {
    suspend fun ProducerScope<Any?>.listen() {
        val listener = PreferenceListener(spec, this, store)
        store.preferences.registerOnSharedPreferenceChangeListener(listener)
        // awaitClose suspends until the channel is closed or the collector is cancelled; without
        // it the producer would return at once.
        awaitClose {
            store.preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
