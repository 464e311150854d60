package app.store

import com.google.firebase.crashlytics.CustomKeysAndValues.Builder as v_2
import java.util.HashMap

class KeyValueStore {
    @JvmField
    val store = v_2()

    fun put(key: String, value: String) {
        store.putString(key, value)
    }
}
