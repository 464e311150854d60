/*
 * Runs one of four deferred actions chosen by kind, each casting target to a different type and
 * reading flag. Kind 0 returns a boolean from an index held in an IntSize. Kind 1 builds a
 * collection from a contracts state. Kind 2 sets the system bar appearance for the activity
 * hosting a view. Any other kind reports a connection-pool timeout. A target of the wrong type
 * throws ClassCastException at its cast.
 */
package app.dispatch

import android.database.SQLException
import android.os.Build
import android.view.View
import app.contracts.ContractFlagFilter
import app.contracts.ContractMapper
import app.contracts.ContractsState
import contexts.ContextUtils
import database.ConnectionPool
import immutable.FeeCalculator
import insets.InsetsControllerApi20
import insets.InsetsControllerApi30
import insets.InsetsControllerApi35
import keyboard.KeyboardController
import measure.IntSize
import sequencing.CollectionSequences
import sqlite.DatabaseLog
import support.InsetsController

class DeferredAction(
    val kind: Int,
    val target: Any,
    val flag: Boolean,
) : Function0<Any?> {
    /**
     * Shorthand for kind 0 with an IntSize target.
     */
    constructor(flag: Boolean, state: IntSize) : this(0, state, flag)

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val state = target as IntSize
                // The result is true only when flag is set and the index is above zero. For
                // example, index 3 with flag set gives true, while index 0 gives false.
                flag && state.position.index.intValue > 0
            }

            1 -> {
                val state = target as ContractsState
                // The sequence is lazy, so the flag filter, the mapping and the second
                // ContractMapper filter run item by item as the loop below pulls items.
                val filtered = CollectionSequences.asSequence(state.contracts)
                    .filter(ContractFlagFilter(flag))
                val mapper = ContractMapper(state, 0)
                val combined = filtered.map(mapper)
                    .filter(ContractMapper(state, 1))
                // Starts from the builder of EMPTY and adds every surviving item in sequence
                // order. An empty contract list yields whatever that builder builds with no items.
                val builder = FeeCalculator.EMPTY.builder()
                for (item in combined) {
                    builder.add(item)
                }
                builder.build()
            }

            2 -> {
                val context = (target as View).context
                // If no activity or no window is found, nothing is changed and Unit is returned.
                val activity = ContextUtils.findActivity(context)
                if (activity != null) {
                    val window = activity.window
                    if (window != null) {
                        val decorView = window.decorView
                        val keyboardController = KeyboardController(decorView)
                        val sdk = Build.VERSION.SDK_INT
                        // SDK 35 and up uses the Api35 controller, SDK 30 to 34 the Api30 one, and
                        // anything lower the Api20 one. For example, SDK 33 picks Api30.
                        val insetsController: InsetsController = if (sdk >= 35) {
                            InsetsControllerApi35(window, keyboardController)
                        } else if (sdk >= 30) {
                            InsetsControllerApi30(window, keyboardController)
                        } else {
                            InsetsControllerApi20(window, keyboardController)
                        }
                        // Setting flag to true passes false for the light appearance of both the
                        // status bars and the navigation bars.
                        val light = !flag
                        insetsController.setAppearanceLightStatusBars(light)
                        insetsController.setAppearanceLightNavigationBars(light)
                    }
                }
                Unit
            }

            else -> {
                val pool = target as ConnectionPool
                // flag picks the word in the message: true reports a reader timeout, false a
                // writer timeout.
                val msg = if (flag) "reader" else "writer"
                val sb = StringBuilder()
                sb.append(
                    "Timed out attempting to acquire a " + msg + " connection.",
                )
                sb.append(
                    "\n\nWriter pool:\n",
                )
                // The same builder is passed to the writer pool and then the reader pool, each
                // call coming after its heading.
                pool.writerPool.close(
                    sb,
                )

                sb.append(
                    "Reader pool:",
                )

                sb.append(
                    '\n',
                )

                pool.readerPool.close(
                    sb,
                )
                val message = sb.toString()

                try {
                    // The message is logged at level 5. An SQLException carrying it is then thrown
                    // and caught right here, so its stack trace is printed and invoke returns
                    // Unit.
                    DatabaseLog.log(5, message)
                    throw SQLException(message)
                } catch (e: SQLException) {
                    e.printStackTrace()
                    Unit
                }
            }
        }
}
