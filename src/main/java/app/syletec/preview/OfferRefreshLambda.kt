/*
 * Refreshes the checkout repository's contract offers when invoked and ignores the passed scope.
 */
package app.syletec.preview

import pelrador.PelraDorRepository
import kotlinx.coroutines.CoroutineScope

internal class OfferRefreshLambda(private val viewModel: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.pelraDorRepository as PelraDorRepository).contractOffers.refresh()
    }
}
