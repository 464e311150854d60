/*
 * Wraps a Crashlytics custom-keys builder so that callers can record string key-value pairs in it.
 */
package app.store

import com.google.firebase.crashlytics.CustomKeysAndValues.Builder
import java.util.HashMap

class KeyValueStore {
    @JvmField
    val store = Builder()

    fun put(key: String, value: String) {
        store.putString(key, value)
    }
}
