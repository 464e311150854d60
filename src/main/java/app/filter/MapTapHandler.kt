/*
 * Callback that ignores its argument and, in every mode, calls resetListeners on the held map
 * selection state.
 */
package app.filter

import app.selection.MapSelectionState
import kotlin.jvm.functions.Function1

class MapTapHandler(val mapController: MapSelectionState, val mode: Int) : Function1<Any?, Unit> {
   override fun invoke(input: Any?) {
      when (mode) {
         0 -> mapController.resetListeners()
         else -> mapController.resetListeners()
      }
   }
}
