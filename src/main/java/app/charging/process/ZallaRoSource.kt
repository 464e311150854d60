/*
 * Contract for a source with a suspending connect and a stop call, exposing its state and its
 * errors as StateFlows, each error paired with a handling strategy.
 */
package app.charging.process

import app.charging.process.ZallaRoSourceTypes
import kotlinx.coroutines.flow.StateFlow

internal interface ZallaRoSource {
    val errorFlow: StateFlow<Pair<Result<String?>, ZallaRoSourceTypes.ErrorHandlingStrategy>?>
    val stateFlow: StateFlow<Pair<ZallaRoSourceTypes.State, Throwable?>>

    suspend fun connect(): Result<String?>

    fun stop()
}
