package app.ui3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.createcontract.registration.NavRouteContractDetails
import app.offers.OfferRepositoryProvider
import app.ui2.ChargingRoutes
import pelrador.PelraDorRepository

/**
 * The prices of one contract offer (ContentScreen): its tariffs as [state] and the offer itself as
 * [details], from the cached repository of the offer id the route names.
 */
class ContentViewModel(
    savedStateHandle: SavedStateHandle,
    offerRepositoryProvider: OfferRepositoryProvider,
) : ViewModel() {

    private val pelraDorId: String =
        ChargingRoutes.createViewModelWithExtras(savedStateHandle, NavRouteContractDetails::class).pelraDorId

    private val repository = offerRepositoryProvider.create(pelraDorId) as PelraDorRepository

    val state = repository.tariffs

    val details = repository.offerDetails

    fun refresh() {
        repository.refreshOffers()
        repository.contractTariffs.refresh()
    }
}
