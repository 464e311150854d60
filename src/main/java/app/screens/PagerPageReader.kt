package app.screens

import androidx.compose.foundation.pager.PagerState

/** Reads the current page of [pagerState] (the block of FlowCollectingCoroutine's snapshotFlow). Kind 0 is the only kind. */
internal class ListRoot(private val pagerState: PagerState, private val kind: Int) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}
