package pelrador

import app.api3.PelraDorApi
import app.flow3.Refresher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus
import mapping.toContractOffer
import app.offers.ProviderRepository
import util.mapEventList

class ProviderOffersRepository(appCoroutineScope: CoroutineScope, private val service: PelraDorApi, private val providerId: String) : ProviderRepository {
    // Own scope whose job is a child of the app scope's job, so it can be cancelled separately
    private val scope = appCoroutineScope + SupervisorJob(appCoroutineScope.coroutineContext[Job])

    private val contractOffers = Refresher(scope, "contractOffers") {
        service.getPublicContractOffers(providerId, 0, 50).data.map { it.toContractOffer() }.mapEventList()
    }

    val offers = contractOffers.stateFlow

    /** Loads the provider's public offers again. */
    fun refresh() = contractOffers.refresh()
    /**
     * Runs in the caller's coroutine, not in scope, so destroy() does not cancel it, and its
     * result is never put into offers.
     */
    suspend fun fetchContractOffers(activationCode: String) =
        service.getPelraDorByActivationCode(
            activationCode,
            providerId
        ).toContractOffer()

    /**
     * Cancels only this repository's job, which stops work the offers refresher started in scope;
     * the app scope keeps running.
     */
    override fun destroy() {
        scope.cancel("repo was destroyed")
    }
}
