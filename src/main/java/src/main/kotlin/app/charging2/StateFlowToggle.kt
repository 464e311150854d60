/*
 * Exposes a boolean StateFlow as SettingsHolder settings; setActive only forwards the value to
 * onChange and never writes the flow itself.
 */
package app.charging2

import kotlinx.coroutines.flow.StateFlow

class StateFlowToggle(
    val originalStateFlow: StateFlow<Boolean>,
    val onChange: (Boolean) -> Unit
) : SettingsHolder {

    override fun getSettings() = originalStateFlow

    override fun setActive(isActive: Boolean) = onChange(isActive)
}
