/*
 * Animates the pager to the fixed page index each time run is called.
 */
package app.screens

import androidx.compose.foundation.pager.PagerState

internal class DispatchAtIndexCoroutine(
    private val repository: PagerState,
    private val index: Int
) {
    suspend fun run() {
        repository.animateScrollToPage(index)
    }
}
