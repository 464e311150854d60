package layouts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** Flow collection for compiled callers. */
object StateCollectors {
    /** [flow] collected as a State in [composer] (collectAsState). */
    @JvmStatic
    fun <T> collect(flow: StateFlow<T>, composer: Composer): State<T> {
        val block: @Composable () -> State<T> = { flow.collectAsState() }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> State<T>)(composer, 0)
    }
}
