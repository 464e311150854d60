package app.results

import androidx.navigation.NavController

/**
 * Api für das übergeben von Daten via Bundle.
 */
class ResultDispatcher<T : Any>(
    private val fragmentManager: NavController,
    private val requestKey: String,
    private val resultDecoder: NavigatorContract<T>,
) {
    fun dispatchResult(value: T) {
        // Nothing is delivered when there is no previous back-stack entry or it has no saved
        // state.
        fragmentManager.backStack.previousEntry()?.savedState()?.let {
            it.d(requestKey,
                "result_listener:"
            )
            resultDecoder.deliver(value)
        }
    }
}
