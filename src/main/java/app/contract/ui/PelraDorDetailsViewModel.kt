package app.contract.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.createcontract.registration.NavRouteContractDetails
import app.ui2.ChargingRoutes
import pelrador.PelraDorRepository
import app.offers.OfferRepository
import app.offers.OfferRepositoryProvider

class PelraDorDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    pelraDorDetailsRepoFactory: OfferRepositoryProvider,
) : ViewModel() {
    /**
     * Declaration order matters. pelraDorId must be set before offerDetailsRepo is built from
     * it.
     */
    val pelraDorId: String =
        ChargingRoutes
            .createViewModelWithExtras(savedStateHandle, NavRouteContractDetails::class)
            .pelraDorId

    val offerDetailsRepo: OfferRepository =
        pelraDorDetailsRepoFactory.create(pelraDorId)

    /**
     * This throws if the provider returned some other OfferRepository type.
     */
    val offerDetailsState =
        (offerDetailsRepo as PelraDorRepository).offers

    /** Loads the offer again (retry of the details screen). */
    fun refreshOffers() = (offerDetailsRepo as PelraDorRepository).refreshOffers()
}
