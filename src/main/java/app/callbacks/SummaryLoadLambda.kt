package app.callbacks

import app.charging.nav.EventType
import app.charging.nav.StationDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that switches the view model to the summary section.
 */
class SummaryLoadLambda(private val viewModel: StationDetailViewModel) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument is unused; the section switch runs in the caller's coroutine.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.selectStep(EventType.SUMMARY)
  }
}
