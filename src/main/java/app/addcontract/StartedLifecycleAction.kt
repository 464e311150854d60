/*
 * A callback that dispatches the lazily loaded argument only when the owner's lifecycle is at
 * least STARTED; otherwise the call is dropped and the lazy value stays unforced.
 */
package app.addcontract

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.Lazy as LoadedValue
import app.results.ResultDispatcher

class StartedLifecycleAction<T>(
    private val owner: LifecycleOwner,
    private val callback: ResultDispatcher,
    private val argument: LoadedValue<T>,
) : () -> Unit {

    override fun invoke() {
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            callback.dispatchResult(argument.value)
        }
    }
}
