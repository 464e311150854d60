package pricing

import app.api3.ChargePointPricingApi
import app.charging2.AuthorizedPricingSource
import app.flow3.Refresher
import app.flow.AddressFlow
import app.scope.RepoScope
import timeout.CoroutineScopeFactory
import timeout.DispatcherKey
import timeout.DispatchingContext
import timeout.Dispatcher

public class ChargePointPricingRepo(
    repoScope: RepoScope,
    public val apiService: ChargePointPricingApi,
    public val evseId: String,
    public val chargingCardId: String?
) : AuthorizedPricingSource {
    public val scope: RepoScope
    public val pricingFlow: Refresher
    public val pricingState: AddressFlow

    init {
        // The repoScope context must contain a Dispatcher. The child scope reuses it, and
        // cancelling that scope on eviction stops pricingFlow.
        val dispatcher = repoScope.context.get(DispatcherKey) as Dispatcher
        scope = CoroutineScopeFactory.create(repoScope, DispatchingContext(dispatcher))
        // Must follow the scope assignment because the refresher runs inside it.
        pricingFlow = Refresher(scope, "pricingDetailsAuth", FetchChargePointPricingLambda(this)::invoke)
        pricingState = pricingFlow.stateFlow
    }
}
