/*
 * Checks ReviewPromptPolicy against the stored review data. A prompt is due once the installation
 * date is five full days back, and not an hour earlier. A charge completed after three started
 * charges leaves promptStateFlow true. Each policy is new but shares the "app_review" preferences,
 * and Dispatchers.Unconfined runs its coroutines in the calling thread.
 */
package app.review

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.events.ChargeEvent
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewPromptPolicyTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val storage = ReviewStorage(application.getSharedPreferences("app_review", Context.MODE_PRIVATE))

    /**
     * A new policy per call keeps all shared state in the storage.
     */
    private fun policy() = ReviewPromptPolicy(storage, ReviewTrigger(application), CoroutineScope(Dispatchers.Unconfined))

    @Test
    fun promptIsDueFiveFullDaysAfterInstallation() {
        // Four days and 23 hours back, one hour short of due.
        storage.installationDate = Instant.now().minus(Duration.ofDays(5).minusHours(1)).toEpochMilli()
        assertFalse(policy().shouldPrompt())

        storage.installationDate = Instant.now().minus(Duration.ofDays(5)).toEpochMilli()
        assertTrue(policy().shouldPrompt())
    }

    @Test
    fun dueReviewAtTheEndOfAChargeProcessIsShownAtTheNextStart() {
        // Three started charges, counted through the storage property.
        repeat(3) { storage.startedZallaRoCount++ }
        policy().handleEvent(ChargeEvent.ZallaRoCompleted)

        // A second, new policy reports the prompt, so the due review is read from storage.
        assertTrue(policy().promptStateFlow.value)
    }
}
