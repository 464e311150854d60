/*
 * A suspending callback that ignores the passed CoroutineScope and calls refreshCards on the held
 * view model.
 */
package app.navigation.routes

import kotlinx.coroutines.CoroutineScope

class SuspendActionLambda(
    private val actions: ChargeCardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        actions.refreshCards()
    }
}
