package app.pricing

import Oc.z
import Rc.P0_2
import app.charging2.SettingsHolder

class ReloadSuspendLambda(
    val owner: PricingDetailsViewModel,
) : suspend (z) -> Unit {

    /**
     * The scope is ignored, and the only effect is marking the current settings holder inactive.
     */
    override suspend fun invoke(scope: z) {
        ((owner.pricingFlow.X as P0_2).value as SettingsHolder).setActive(false)
    }
}
