package app.results

import androidx.navigation.NavController

/**
 * Api für das übergeben von Daten via Bundle.
 */
class ResultDispatcher<T : Any>(
    private val fragmentManager: NavController,
    private val requestKey: String,
    private val resultDecoder: NavigatorContract<*, T>,
) {
    fun dispatchResult(value: T) {
        // Nothing is delivered when there is no previous back-stack entry or it has no saved
        // state.
        fragmentManager.previousBackStackEntry?.savedStateHandle?.let {
            it["result_listener:"] = requestKey
            resultDecoder.deliver(value)
        }
    }
}
