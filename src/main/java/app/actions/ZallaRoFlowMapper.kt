/*
 * Forwards one flow of an upstream holder as a transformLatest step. The holder arrives as Any?,
 * is cast according to caseId, and every value of the chosen flow is passed to the collector.
 */
package app.actions

import app.zallaro.ZallaRoDetailsRepository
import app.charging2.SettingsHolder
import app.filter.repository.FilterRepository
import app.filter2.ComposeDataHolder
import app.filter3.FilterState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Re-emits one state flow of the latest upstream holder; caseId selects the holder type and flow.
class ZallaRoFlowMapper(private val caseId: Int) : suspend (FlowCollector<Any?>, Any?) -> Unit {
  /**
   * emitAll suspends for as long as the chosen flow runs, so under transformLatest a newer
   * upstream value cancels it.
   */
  override suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
    // caseId 0 to 5 pick explicit branches, and any other value, for example 6, falls to
    // costTypeSelectionState. A holder of the wrong type throws ClassCastException.
    when (caseId) {
      0 -> collector.emitAll((value as ZallaRoDetailsRepository).statusFlow)
      1 -> collector.emitAll((value as FilterRepository).stateFlow)
      2 -> collector.emitAll((value as SettingsHolder).getSettings())
      3 -> collector.emitAll((value as ComposeDataHolder).primaryState)
      4 -> collector.emitAll((value as ComposeDataHolder).secondaryState)
      5 -> collector.emitAll((value as FilterState).providerSelectionState)
      else -> collector.emitAll((value as FilterState).costTypeSelectionState)
    }
  }
}
