package app.charging2

import Rc.N0_2

class StateFlowToggle(
    val originalStateFlow: N0_2<Boolean>,
    val onChange: (Boolean) -> Unit
) : SettingsHolder {

    override fun getSettings() = originalStateFlow

    /**
     * This class never writes the flow; settings change only if onChange updates it.
     */
    override fun setActive(isActive: Boolean) = onChange(isActive)
}
