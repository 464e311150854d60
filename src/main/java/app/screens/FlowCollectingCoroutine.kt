/*
 * Watches the pager through a snapshot flow and passes the card at each emitted page to the
 * callback; snapshotFlow never completes, so run suspends until its coroutine is cancelled.
 */
package app.screens

import androidx.compose.foundation.pager.PagerState
import app.charging.provider.ProviderChargeCard
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.runtime.snapshotFlow

internal class FlowCollectingCoroutine(
    private val repository: PagerState,
    private val items: ImmutableList<ProviderChargeCard>,
    private val callback: (Any?) -> Any?
) {
    suspend fun run() {
        val emitter = ListRoot(repository, 0)
        val flow = snapshotFlow(emitter)
        // items[page] throws if a page lies outside the list.
        flow.collect { page -> callback(items[page]) }
    }
}
