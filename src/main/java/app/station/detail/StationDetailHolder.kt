package app.station.detail

import app.charging2.SettingsHolder
import kotlinx.coroutines.flow.StateFlow

/**
 * A station's detail state as the charging screens read it, with what happens when a screen
 * becomes active or inactive.
 */
class StationDetailHolder(
    private val state: StateFlow<*>,
    private val onActive: (Boolean) -> Unit,
) : SettingsHolder {
    override fun getSettings(): StateFlow<*> = state

    override fun setActive(value: Boolean) = onActive(value)

    /** The detail state (same as [getSettings]). */
    fun flow(): StateFlow<*> = state
}
