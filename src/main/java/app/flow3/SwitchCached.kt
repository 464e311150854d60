package app.flow3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted

/**
 * The state of the flow [constructor] builds, held in [scope] while collected (and 5 s after) and
 * built anew on refresh(); [key] tags it in the log.
 */
fun switchCached(scope: CoroutineScope, key: String?, constructor: suspend () -> Flow<Any?>): Refresher =
    Refresher(scope, SharingStarted.WhileSubscribed(5_000), constructor, key)
