package app.auth

import kotlinx.coroutines.CoroutineScope

/**
 * Reaches a user component's coroutine scope (dagger.hilt.EntryPoints), so the scope can be
 * cancelled when the component is dropped.
 */
interface UserScopeEntryPoint {
    fun createAppScope(): CoroutineScope
}
