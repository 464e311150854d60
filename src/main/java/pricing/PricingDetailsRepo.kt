package pricing

import app.api3.ChargePointPricingApi
import app.charging2.PricingSource
import kotlinx.coroutines.flow.StateFlow
import work.result.ScreenState
import app.flow3.Refresher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus

public class PricingDetailsRepo(
    appCoroutineScope: CoroutineScope,
    public val apiService: ChargePointPricingApi,
    public val evseId: String
) : PricingSource {
    public val scope: CoroutineScope
    public val pricingFlow: Refresher
    public override val pricingState: StateFlow<ScreenState<Any>>

    init {
        // The app scope context must contain a Job. The child scope reuses it, and
        // cancelling that scope on eviction stops pricingFlow.
        val parentJob = appCoroutineScope.coroutineContext[Job]
        scope = appCoroutineScope + SupervisorJob(parentJob)
        // Must follow the scope assignment because the refresher runs inside it.
        pricingFlow = Refresher(scope, "pricingDetails", FetchPricingDetailsLambda(this)::invoke)
        pricingState = pricingFlow.stateFlow
    }
}
