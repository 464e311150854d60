/*
 * Forwards a navigation result to a NavigatorContract; a result that arrives while the back stack
 * entry is below STARTED is dropped, not queued. Variant 0 takes a UUID and delivers its string
 * form wrapped in a LoadResult, while every other variant delivers the String unchanged.
 */
package scanner

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import app.results.NavigatorContract
import scan.LoadResult
import java.util.UUID

class LifecycleCallback(
    val lifecycleOwner: NavBackStackEntry,
    val callback: NavigatorContract<*, Any>,
    val variant: Int
) : (Any) -> Unit {

    override fun invoke(result: Any) {
        when (variant) {
            0 -> {
                val id = result as UUID
                // Results are only delivered while the entry is at least started.
                if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    callback.deliver(LoadResult(id.toString()))
                }
            }

            else -> {
                val value = result as String
                if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    callback.deliver(value)
                }
            }
        }
    }
}
