package accountdata

import app.error.PreferenceDelegate
import app.prefs.PreferencesStore
import accountdata.StringPreferenceSpec as m_2
import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow

class ChargeCardPreferences(
    preferences: SharedPreferences
) : PreferencesStore(preferences) {

    private val idPref = PreferenceDelegate("DEFAULT_CHARGE_CARD_ID", false, 2)
    /**
     * Reads the stored id once, at construction; a null id becomes an empty string.
     */
    private val idFlowState: m_2 = PreferencesStore.createSpec("DEFAULT_CHARGE_CARD_ID", (idPref.getValue(this, this::id) as String?) ?: "")

    /**
     * Only this class can write it.
     */
    var id: String? by idPref
        private set

    /** The stored default id as it changes; empty while none is stored. */
    val chargeCards: Flow<String> = createSpec("DEFAULT_CHARGE_CARD_ID", "").asFlow(this)

    /** Stores [chargingCardId] as the default card; null removes it. */
    fun setDefault(chargingCardId: String?) {
        id = chargingCardId
    }
}
