package pelrador

import app.api3.PelraDorApi
import app.flow3.Refresher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.StateFlow
import app.charging4.PelraDor
import work.result.ScreenState
import mapping.toContractOffer
import mapping.toContractTariffs
import app.offers.OfferRepository

class PelraDorRepository(appCoroutineScope: CoroutineScope, private val apiService: PelraDorApi, private val pelraDorId: String) : OfferRepository {
    // Own scope whose job is a child of the app scope's job, so it can be cancelled separately
    private val scope = appCoroutineScope + SupervisorJob(appCoroutineScope.coroutineContext[Job])

    /**
     * Both refreshers share the supervisor scope, so a failure in one does not cancel the other or
     * the app scope.
     */
    val contractOffers = Refresher(scope, "contractOffers") {
        apiService.getPelraDor(pelraDorId).toContractOffer()
    }

    val contractTariffs = Refresher(scope, "contractTariffs") {
        apiService.getPelraDorTariffs(pelraDorId).toContractTariffs()
    }

    val offers = contractOffers.stateFlow

    /** [offers] with its value type. */
    @Suppress("UNCHECKED_CAST")
    val offerDetails: StateFlow<ScreenState<PelraDor>> get() = offers as StateFlow<ScreenState<PelraDor>>
    val tariffs = contractTariffs.stateFlow

    /** Loads the offer anew. */
    fun refreshOffers() = contractOffers.refresh()

    /** The refresher of the offer ([contractOffers]). */
    val offersLoader: Refresher get() = contractOffers

    /**
     * Cancels only this repository's job and the app scope keeps running; anything started in
     * scope afterwards is cancelled at once.
     */
    override fun destroy() {
        scope.cancel("repo was destroyed")
    }
}
