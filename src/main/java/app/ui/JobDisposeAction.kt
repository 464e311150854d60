package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/**
 * The disposal of a launched scan call (kind 4 of the compiled disposal switch): cancels the job,
 * then clears the state to null. [kind] is kept for the compiled constructor shape.
 */
class JobDisposeAction(val kind: Int, val job: Job, val state: MutableState<*>) : DisposableEffectResult {
    override fun dispose() {
        job.cancel(CancellationException("disposed"))
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = null
    }
}
