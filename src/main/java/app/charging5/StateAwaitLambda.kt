package app.charging5

import kotlinx.coroutines.CoroutineScope

/**
 * Ignores its scope; invoking it only stops the owner's zallaRoSource.
 */
internal class StateAwaitLambda(private val owner: ActionCallbacks) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        owner.zallaRoSource.stop()
    }
}
