package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** Reads a [StateFlow] as Compose state, as `flow.collectAsState()` does. */
object StateCollector {

    @Composable
    fun <T> collect(flow: StateFlow<T>): State<T> = flow.collectAsState()

    @Composable
    fun <T> collectState(flow: StateFlow<T>): State<T> = flow.collectAsState()

    /** [collect] with an explicit composer, for compiled callers. */
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> {
        val block: @Composable () -> State<T> = { flow.collectAsState() }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> State<T>)(composer, 0)
    }
}
