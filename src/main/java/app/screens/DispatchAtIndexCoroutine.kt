package app.screens

import app.core.ActionScope

internal class DispatchAtIndexCoroutine(
    private val repository: ActionScope,
    private val index: Int
) {
    /**
     * The index is forwarded as stored, with no range check in this class.
     */
    suspend fun run() {
        ActionScope.g(repository, index)
    }
}
