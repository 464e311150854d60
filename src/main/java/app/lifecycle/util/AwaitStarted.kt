package app.lifecycle.util

import androidx.lifecycle.o_2
import androidx.lifecycle.p_2
import androidx.lifecycle.v_2
import androidx.lifecycle.y_2
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until this lifecycle is at least in the [o_2.STARTED] state.
 *
 * Returns immediately if that state is already reached; otherwise an observer is registered
 * until it resumes the coroutine, and is removed again afterwards.
 */
suspend fun p_2.awaitStarted() {
    // Fast path: no observer is created when the state already meets the bound.
    if ((this as y_2).d >= o_2.STARTED) {
        return
    }
    var observer: v_2? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val startedObserver = StartedStateObserver(cont)
            observer = startedObserver
            a(startedObserver)
        }
    } finally {
        // Runs after resumption and on cancellation alike; observer stays null if the suspend
        // block never ran, so b is then skipped.
        observer?.let { b(it) }
    }
}
