package app.onboarding.screens

import pelrador.PelraDorRepository

// Triggers a fetch of the contract offers.
class ReloadSuspendLambda(
    private val viewModel: ContractCreationViewModel
) : suspend (Oc.z) -> Unit {

    /**
     * The same cast as offerDetails, so a repository of any other type throws here.
     */
    override suspend fun invoke(scope: Oc.z) {
        (viewModel.offerDetailsRepo as PelraDorRepository)
            .contractOffers
            .fetch()
    }
}
