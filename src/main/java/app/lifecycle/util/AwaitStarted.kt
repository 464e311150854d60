package app.lifecycle.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until this lifecycle is at least in the [Lifecycle.State.STARTED] state.
 *
 * Returns immediately if that state is already reached; otherwise an observer is registered
 * until it resumes the coroutine, and is removed again afterwards.
 */
suspend fun Lifecycle.awaitStarted() {
    // Fast path: no observer is created when the state already meets the bound.
    if (currentState >= Lifecycle.State.STARTED) {
        return
    }
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val startedObserver = StartedStateObserver(cont)
            observer = startedObserver
            addObserver(startedObserver)
        }
    } finally {
        // Runs after resumption and on cancellation alike; observer stays null if the suspend
        // block never ran, so removeObserver is then skipped.
        observer?.let { removeObserver(it) }
    }
}
