/*
 * Coroutine block that reloads the station detail by refreshing its flow. The cast throws unless
 * the repo is a StationDetailRepository.
 */
package app.payment.screen

import pricing.StationDetailRepository
import kotlinx.coroutines.CoroutineScope

class StationRefreshAction(private val viewModel: PaymentViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.repo as StationDetailRepository).detailFlow.refresh()
    }
}
