/*
 * Holds pricing for one EVSE and charging card: a Refresher running in its own child scope calls
 * FetchChargePointPricingLambda, which reads apiService, evseId and chargingCardId back from this
 * repo, and pricingState exposes the Refresher's stateFlow.
 */
package pricing

import app.api3.ChargePointPricingApi
import app.charging2.AuthorizedPricingSource
import app.flow3.Refresher
import kotlinx.coroutines.flow.StateFlow
import work.result.ScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus

public class ChargePointPricingRepo(
    repoScope: CoroutineScope,
    public val apiService: ChargePointPricingApi,
    public val evseId: String,
    public val chargingCardId: String?
) : AuthorizedPricingSource {
    public val scope: CoroutineScope
    public val pricingFlow: Refresher
    public override val pricingState: StateFlow<ScreenState<Any>>

    init {
        // The repoScope context must contain a Job. The child scope reuses it, and
        // cancelling that scope on eviction stops pricingFlow.
        val parentJob = repoScope.coroutineContext[Job]
        // With a SupervisorJob, a failing child does not cancel its siblings, and cancelling scope
        // stops only this repo's work while repoScope's own job stays active.
        scope = repoScope + SupervisorJob(parentJob)
        pricingFlow = Refresher(scope, "pricingDetailsAuth", FetchChargePointPricingLambda(this)::invoke)
        pricingState = pricingFlow.stateFlow
    }
}
