package app.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.charging.nav.StationDetailViewModel
import app.results.ResultDispatcher

/**
 * Passes the view model's current state to [sink], but only while [owner] is
 * at least STARTED.
 */
class StartedFlowCollector(
  private val owner: LifecycleOwner,
  private val sink: ResultDispatcher,
  private val viewModel: StationDetailViewModel,
  private val kind: Int,
) : () -> Unit {
  /**
   * selectedCard.value is read at call time, so the sink gets the latest card rather than one captured
   * when this was built; both kinds behave the same.
   */
  override fun invoke() {
    when (kind) {
      0 -> if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
        sink.dispatch(viewModel.selectedCard.value)
      }
      else -> if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
        sink.dispatch(viewModel.selectedCard.value)
      }
    }
  }
}
