/*
 * Lets code that holds a Composer, but is not itself composable, get a remembered pull-to-refresh
 * state by calling a composable lambda with that composer.
 */
package common

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Remembered defaults of the previews. */
object PreviewDefaults {
    /** The pull-to-refresh state of the station list preview. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun rememberActions(composer: Composer): PullToRefreshState {
        val block: @Composable () -> PullToRefreshState = { rememberPullToRefreshState() }
        // The cast invokes the lambda with the caller's composer and a changed mask of 0.
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> PullToRefreshState)(composer, 0)
    }
}
