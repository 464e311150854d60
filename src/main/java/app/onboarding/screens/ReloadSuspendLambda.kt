/*
 * A suspending lambda that casts the view model's offer repository to PelraDorRepository and
 * refreshes its contractOffers. Any other repository type throws ClassCastException.
 */
package app.onboarding.screens

import pelrador.PelraDorRepository
import kotlinx.coroutines.CoroutineScope

// Triggers a fetch of the contract offers.
class ReloadSuspendLambda(
    private val viewModel: ContractCreationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.offerDetailsRepo as PelraDorRepository)
            .contractOffers
            .refresh()
    }
}
