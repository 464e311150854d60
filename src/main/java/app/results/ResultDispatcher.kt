package app.results

import androidx.navigation.NavController

/**
 * Api für das übergeben von Daten via Bundle.
 */
class ResultDispatcher(
    private val fragmentManager: NavController,
    private val requestKey: String,
    private val resultDecoder: NavigatorContract<*, *>,
) {
    /**
     * Opens the contract's destination with [value]. The current entry keeps [requestKey] under
     * "result_listener:", where the opened screen's deliver finds it.
     */
    fun dispatchResult(value: Any?) {
        // Nothing is launched when there is no current back-stack entry to take the result.
        fragmentManager.currentBackStackEntry?.savedStateHandle?.let {
            it["result_listener:"] = requestKey
            @Suppress("UNCHECKED_CAST")
            (resultDecoder as NavigatorContract<Any?, *>).startScan(value)
        }
    }

    /** Same as [dispatchResult]. */
    fun dispatch(value: Any?) = dispatchResult(value)
}
