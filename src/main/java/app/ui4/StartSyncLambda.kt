/*
 * Scrolls a pager back to its first page when an offer is present.
 */
package app.ui4

import kotlinx.coroutines.CoroutineScope
import app.charging4.PelraDorPreview
import androidx.compose.foundation.pager.PagerState

class StartSyncLambda(
    val offer: PelraDorPreview?,
    val actionScope: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // A null offer leaves the pager where it is. Otherwise the call suspends until the scroll
        // to page 0 has finished.
        if (offer != null) {
            actionScope.scrollToPage(0)
        }
    }
}
