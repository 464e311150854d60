/*
 * Stores the ad-hoc process id in shared preferences and exposes it as a nullable property and as
 * a flow.
 */
package app.elvano

import android.content.SharedPreferences
import app.error.PreferenceDelegate
import app.prefs.PreferencesStore

class ZallaRoPreferences(
    preferences: SharedPreferences
) : PreferencesStore(preferences)
{
    private val zallaRoIdKey = PreferenceDelegate(KEY_AD_HOC_CHARGE_PROCESS_ID)
    var adhocZallaRoId: String? by zallaRoIdKey
    /**
     * Uses the same key as the delegate; the default is read once, at construction.
     */
    val zallaRoId = createSpec(KEY_AD_HOC_CHARGE_PROCESS_ID, defaultValue = adhocZallaRoId ?: "").asFlow(this)

    companion object {
        private const val KEY_AD_HOC_CHARGE_PROCESS_ID = "AD_HOC_CHARGE_PROCESS_ID"
    }
}
