/*
 * Base for constraint checks: a subclass says which work specs it covers and whether a tracker
 * value blocks them, and isConstrained combines both against a fresh tracker reading. track turns
 * the shared tracker into a flow of its states. It registers a listener under the tracker lock and
 * removes it when the flow closes.
 */
package work.constraints

import androidx.work.impl.model.WorkSpec
import app.work.constraints.BaseConstraintTracker
import app.work.constraints.ConstraintTag
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import androidx.work.Constraints
import androidx.work.Logger

internal abstract class ConstraintController<T>(val tracker: BaseConstraintTracker<T>) : ConstraintEvaluator {
    abstract val schedulerLimit: Int

    abstract fun isValueConstrained(value: T): Boolean

    /**
     * matchesWorkSpec is checked first, so readState runs only for work specs this controller
     * covers.
     */
    final override fun isConstrained(workSpec: WorkSpec): Boolean = matchesWorkSpec(workSpec) && isValueConstrained(tracker.readState())

    // registers a listener on the tracker and keeps it until the flow is closed
    final override fun track(constraints: Constraints): Flow<T> = callbackFlow {
        val listener = ConstraintListener<T>(this@ConstraintController, this)
        synchronized(tracker.lock) {
            if (tracker.listeners.add(listener)) {
                // Only the first listener reads the initial state and starts tracking; later
                // listeners reuse currentState.
                if (tracker.listeners.size == 1) {
                    tracker.currentState = tracker.readState()
                    Logger.get().debug(
                        ConstraintTag.TAG,
                        "${tracker.javaClass.getSimpleName()}: initial state = ${tracker.currentState}"
                    )
                    tracker.startTracking()
                }
                // Each newly added listener gets the current state at once, before any change
                // arrives.
                listener.onConstraintChanged(tracker.currentState)
            }
        }
        awaitClose { tracker.removeListener(listener) }
    }
}
