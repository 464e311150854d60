/*
 * Collects a snapshot flow built from a pager state and hands each emitted value to a collector
 * that holds an int state, for as long as the coroutine runs.
 */
package app.ui4

import app.ui4.PageIndexCollector as CancelableAction
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import app.screens.IntProvider
import androidx.compose.runtime.snapshotFlow

class ResultCollectLambda(
    val actionScope: PagerState,
    val handle: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The collect call suspends until the calling coroutine is cancelled. snapshotFlow emits
        // again only when a state its block reads changes to a new value.
        snapshotFlow(IntProvider(actionScope, 1)).collect(CancelableAction(1, handle))
    }
}
