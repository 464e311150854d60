package app.store

import A4.v_2
import java.util.HashMap

class KeyValueStore {
    @JvmField
    val store = v_2().apply { a = HashMap() }

    fun put(key: String, value: String) {
        store.a[key] = value
    }
}
