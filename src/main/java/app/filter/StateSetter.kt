/*
 * Callback that writes its argument into a held MutableState, and most modes store the argument as
 * is. Mode 9 writes only while the cell is null. Mode 8 instead treats the argument as a
 * permission result map and the cell as a callback to run.
 */
package app.filter

import android.util.Log
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class StateSetter(val cell: MutableState<Any?>, val mode: Int) : Function1<Any?, Unit> {
   override fun invoke(input: Any?) {
      when (mode) {
         0 -> cell.value = input
         1 -> cell.value = input
         2 -> cell.value = input
         3 -> cell.value = input
         4 -> cell.value = input
         5 -> cell.value = input
         6 -> cell.value = input
         7 -> cell.value = input
         8 -> {
            val granted = input as Map<*, *>
            // Missing or null entries count as not granted. For example, coarse=false and
            // fine=true still runs the stored callback, while an empty map runs nothing.
            val coarse = granted["android.permission.ACCESS_COARSE_LOCATION"] as Boolean?
            var fineGranted = false
            val coarseGranted = coarse ?: false
            val fine = granted["android.permission.ACCESS_FINE_LOCATION"] as Boolean?
            if (fine != null) {
               fineGranted = fine
            }
            Log.d("XPERMISSIONX", "no locked permission coarse $coarseGranted fine $fineGranted")
            // In this mode the cell must hold a Function0, which is invoked rather than
            // overwritten.
            if (coarseGranted || fineGranted) {
               (cell.value as Function0<*>).invoke()
            }
         }
         // Only the first value is kept.
         9 -> if (cell.value == null) {
            cell.value = input
         }
         10 -> cell.value = input
         11 -> cell.value = input
         12 -> cell.value = input
         else -> cell.value = input
      }
   }
}
