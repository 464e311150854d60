package app.charging.process

import app.charging.process.ZallaRoSourceTypes as ZallaRo
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes process state and errors as StateFlows, so new collectors always get the latest value.
 */
internal interface ZallaRoSource {
    val errorFlow: StateFlow<Pair<Result<String?>, ZallaRo.ErrorHandlingStrategy>?>
    val stateFlow: StateFlow<Pair<ZallaRo.State, Throwable?>>

    suspend fun connect(): Result<String?>

    fun stop()
}
