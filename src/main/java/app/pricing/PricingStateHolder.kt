package app.pricing

import app.charging2.SettingsHolder
import kotlinx.coroutines.flow.StateFlow

/**
 * The pricing state of one charge point as a [SettingsHolder]: the settings are [stateFlow];
 * setActive, whatever the value, reloads it through [loader].
 */
class PricingStateHolder(
    val stateFlow: StateFlow<*>,
    val loader: () -> Unit,
) : SettingsHolder {
    override fun getSettings(): StateFlow<*> = stateFlow

    override fun setActive(value: Boolean) = loader()
}
