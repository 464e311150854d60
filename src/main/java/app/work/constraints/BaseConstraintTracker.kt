package app.work.constraints

import android.content.Context
import B.c_2
import F.g_2
import Q3.i

abstract class BaseConstraintTracker<T>(
    context: Context,
    val taskExecutor: i
) {

    val appContext: Context = context.applicationContext
    val lock: Any = Any()
    val listeners: LinkedHashSet<ConstraintListener<T>> = LinkedHashSet()
    var currentState: T? = null

    abstract fun readState(): T

    // Stores the new state and hands a snapshot of the listeners to the executor when it changed.
    fun setState(newState: T) {
        synchronized(lock) {
            // A null currentState means nothing is stored yet, so the first call always notifies;
            // an equal state is ignored.
            if (currentState == null || currentState != newState) {
                currentState = newState
                // Listeners get a copy, so the set may change while the executor runs.
                val listenersList = listeners.toList()
                (taskExecutor.d0 as g_2).execute(c_2(16, listenersList, this))
            }
        }
    }

    abstract fun startTracking()

    abstract fun stopTracking()

}
