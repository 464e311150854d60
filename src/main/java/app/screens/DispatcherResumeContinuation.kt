/*
 * Calls the owner's emit with null and returns whatever it returns.
 */
package app.screens

import app.dispatch.LambdaDispatcher

internal class DispatcherResumeContinuation(
    private val owner: LambdaDispatcher
) {

    suspend fun run() = owner.emit(null)
}
