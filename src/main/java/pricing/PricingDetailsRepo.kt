package pricing

import app.api3.ChargePointPricingApi
import app.charging2.PricingSource
import app.flow.AddressFlow
import app.flow3.Refresher
import app.scope.RepoScope
import kotlinx.coroutines.CoroutineScope
import timeout.CoroutineScopeFactory
import timeout.DispatcherKey
import timeout.DispatchingContext
import timeout.Dispatcher

public class PricingDetailsRepo(
    appCoroutineScope: CoroutineScope,
    public val apiService: ChargePointPricingApi,
    public val evseId: String
) : PricingSource {
    public val scope: RepoScope
    public val pricingFlow: Refresher
    public val pricingState: AddressFlow

    init {
        // The app scope context must contain a Dispatcher. The child scope reuses it, and
        // cancelling that scope on eviction stops pricingFlow.
        val dispatcher = appCoroutineScope.getCoroutineContext().get(DispatcherKey) as Dispatcher
        scope = CoroutineScopeFactory.create(appCoroutineScope, DispatchingContext(dispatcher))
        // Must follow the scope assignment because the refresher runs inside it.
        pricingFlow = Refresher(scope, "pricingDetails", FetchPricingDetailsLambda(this)::invoke)
        pricingState = pricingFlow.stateFlow
    }
}
