package app.dispatch

import java.time.Duration
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Waits until the minute following the time held in [timeState], then stores the current time in it.
 */
class MinuteClockUpdater(
    val timeState: MutableState<OffsetDateTime>,
) {
    suspend fun update() {
        // Example: 10:15:42.300 rounds to 10:16:00, so the wait is 17,700 ms. A value exactly on a
        // minute waits the full 60,000 ms.
        val nextMinute = timeState.value.truncatedTo(ChronoUnit.MINUTES).plusMinutes(1L)
        val millisUntilNextMinute = Duration.between(timeState.value, nextMinute).toMillis()
        delay(millisUntilNextMinute)
        // Stores now() rather than nextMinute, so any lateness carries into the next wait computed
        // from it.
        timeState.value = OffsetDateTime.now()
    }
}
