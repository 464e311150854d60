/*
 * Suspend lambda that calls setActive(false) on the view model's current pricing holder, the same
 * step its refresh method performs.
 */
package app.pricing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.charging2.SettingsHolder

class ReloadSuspendLambda(
    val owner: PricingDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (owner.pricingFlow.value as SettingsHolder).setActive(false)
    }
}
