/*
 * An abstract base that exposes the SharedPreferences read by the reader and listener classes.
 * createSpec builds a CacheHolder for a key and its string default.
 */
package app.prefs

import android.content.SharedPreferences
import app.charging.ContentLambda2
import app.ui.map.CacheHolder

abstract class PreferencesStore(val preferences: SharedPreferences) {
    companion object {
        @JvmStatic
        fun createSpec(key: String, defaultValue: String) = CacheHolder(
            key,
            defaultValue,
            ContentLambda2(8),
            21
        )
    }
}
