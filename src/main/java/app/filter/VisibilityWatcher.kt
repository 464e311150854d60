/*
 * Suspend effect body that calls onConfirm once if flag reads true when it runs, and otherwise
 * does nothing.
 */
package app.filter

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class VisibilityWatcher(val onConfirm: Function0<Unit>, val flag: State<Boolean>) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      if (flag.value) {
         onConfirm.invoke()
      }
   }
}
