/*
 * Wraps single Bundle writes in one object, so callers can store strings, nested bundles, string
 * arrays, string lists and a deep-link intent. Each method writes exactly one entry and returns
 * nothing.
 */
package app.ui3

import android.content.Intent
import android.os.Bundle

object NavBundleHelpers {
    @JvmField
    var holder: Any? = null

    fun putNullString(key: kotlin.String, bundle: Bundle) {
        // Writes an explicit null, so the key is present in the bundle but has no value.
        bundle.putString(key, null)
    }

    fun putDeepLinkIntent(intent: Intent, bundle: Bundle) {
        // The key string must match exactly the key that the reading side looks up.
        bundle.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
    }

    fun putBundle(bundle: Bundle, key: kotlin.String, value: Bundle) {
        bundle.putBundle(key, value)
    }

    fun putString(key: kotlin.String, value: kotlin.String, bundle: Bundle) {
        bundle.putString(key, value)
    }

    fun putStringArray(bundle: Bundle, key: String, value: Array<String>) {
        bundle.putStringArray(key, value)
    }

    fun putStringArrayList(bundle: Bundle, key: kotlin.String, value: List<String>) {
        // Bundle stores only an ArrayList, so any other List is copied into a new one. An
        // ArrayList is passed in as it is.
        bundle.putStringArrayList(key, if (value is java.util.ArrayList) value else java.util.ArrayList(value))
    }
}
