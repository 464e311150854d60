package app.ui.util

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/** Time after a run of the action in which further clicks are ignored. */
private const val DEBOUNCE_MILLIS = 500L

/**
 * [action] as a click handler that runs it at most once per [DEBOUNCE_MILLIS], so a double tap
 * (e.g. on a back button during the screen transition) navigates only once.
 */
@Composable
fun rememberDebouncedAction(action: () -> Unit): () -> Unit {
    val current = rememberUpdatedState(action)
    return remember {
        var lastRun = 0L
        {
            val now = SystemClock.uptimeMillis()
            if (lastRun == 0L || now - lastRun >= DEBOUNCE_MILLIS) {
                lastRun = now
                current.value()
            }
        }
    }
}
