/*
 * Moves [viewModel] to the summary step when run as a coroutine block; the scope argument is
 * unused.
 */
package app.data

import app.charging.nav.EventType
import app.charging.nav.StationDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Selects the summary step on [viewModel].
 */
class SummaryCoroutine(
    val viewModel: StationDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectStep(EventType.SUMMARY)
    }
}
