package app.ui3

import kotlinx.coroutines.flow.Flow
import work.result.ScreenState

// The plain-call forms of the flow extensions of NavFlow.kt, as some callers use them.

/** Same as [flow].distinctFlow(). */
fun <T : Any> distinctFlow(flow: Flow<ScreenState<T>>): Flow<ScreenState<T>> = flow.distinctFlow()

/** Same as [flow].tagFlow([tag]). */
fun <T> tagFlow(flow: Flow<T>, tag: String): Flow<T> = flow.tagFlow(tag)
