package app.charging.process

import kotlinx.coroutines.flow.StateFlow

/**
 * Watches one charge process: its details and its status, polled while collected. The guest
 * implementation is app.elvano.ZallaRoMonitor.
 */
interface ZallaRoMonitorContract {
    /** The details of the process as they load (a work.result.ScreenState). */
    val detailsFlow: StateFlow<Any?>

    /** The current status, null before the first poll. */
    val statusFlow: StateFlow<ZallaRoResult?>

    /** Loads the details again. */
    fun refresh()

    /** Sends the process command to the backend and polls at once. */
    suspend fun startRemote()

    /** Stops the process: [startRemote] sends the stop command. */
    suspend fun stop() = startRemote()

    /** Asks the backend to try the process again and polls at once. */
    suspend fun connect()
}
