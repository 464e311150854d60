package app.lifecycle.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes [cont] once the observed lifecycle reaches STARTED; awaitStarted removes it afterwards.
 */
internal class StartedStateObserver(private val cont: CancellableContinuation<Unit>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event.targetState >= Lifecycle.State.STARTED && cont.isActive) {
            cont.resume(Unit)
        }
    }
}
