/*
 * Resets detailFlow on the given source, which the cast requires to be a StationDetailRepository.
 */
package app.charging.nav

import app.stationdetail.StationDetailSource
import pricing.StationDetailRepository
import kotlinx.coroutines.CoroutineScope

internal class ResetStateLambda(private val owner: StationDetailSource) {
    suspend fun invoke(scope: CoroutineScope) {
        (owner as StationDetailRepository).detailFlow.reset()
    }
}
