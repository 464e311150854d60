package app.screens

import androidx.compose.foundation.pager.PagerState as ActionScope

internal class DispatchAtIndexCoroutine(
    private val repository: ActionScope,
    private val index: Int
) {
    /**
     * The index is forwarded as stored, with no range check in this class.
     */
    suspend fun run() {
        repository.animateScrollToPage(index)
    }
}
