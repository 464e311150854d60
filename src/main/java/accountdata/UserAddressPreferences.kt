package accountdata

import app.error.PreferenceDelegate
import app.prefs.PreferencesStore
import accountdata.StringPreferenceSpec as m_2
import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow

class UserAddressPreferences(
    preferences: SharedPreferences
) : PreferencesStore(preferences) {

    private val idPref = PreferenceDelegate("DEFAULT_USER_ADDRESS_ID", false, 2)
    /**
     * Same key as idPref, but its fallback is always an empty string, not the stored value.
     */
    private val defaultId: m_2 = PreferencesStore.createSpec("DEFAULT_USER_ADDRESS_ID", "")

    /**
     * The id of the user's default address (written when the user picks one).
     */
    var id: String? by idPref

    /** The stored default id as it changes; empty while none is stored. */
    val addresses: Flow<String> = createSpec("DEFAULT_USER_ADDRESS_ID", "").asFlow(this)
}
