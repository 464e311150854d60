package app.contract.ui

import pelrador.PelraDorRepository
import kotlinx.coroutines.CoroutineScope

class RefreshOffersLambda(
    val viewModel: PelraDorDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if the repository is not a PelraDorRepository.
        val repo = viewModel.offerDetailsRepo
        (repo as PelraDorRepository).offersLoader.reload()
    }
}
