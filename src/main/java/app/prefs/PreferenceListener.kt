/*
 * A change listener that reacts only to changes of spec.key. It rereads the value through
 * spec.reader with the default and offers the result to the producer channel.
 */
package app.prefs

import android.content.SharedPreferences
import app.ui.map.CacheHolder
import kotlinx.coroutines.channels.ProducerScope

class PreferenceListener(val spec: CacheHolder<*>, val collector: ProducerScope<Any?>, val store: PreferencesStore) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == spec.key) {
            // The listener callback is not a suspend function, so the non-suspending trySend is
            // used instead of send.
            collector.trySend(spec.reader(store.preferences, spec.key, spec.defaultValue))
        }
    }
}
