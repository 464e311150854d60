package app.review

import androidx.compose.ui.test.hasText
import app.charging.nav.NavRouteChargingStartAuth
import app.di.TestApp
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * On the running app: the third charge process that starts is counted and the review is asked
 * for; Play's review fails without the Play Store (as here), and the app goes on.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptOnChargeTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    @Test
    fun thirdStartedChargeAsksForTheReview() {
        app.signIn()
        val policy = app.component.reviewPromptPolicy.get() as ReviewPromptPolicy
        policy.storage.startedZallaRoCount = 2
        // Two started charges are not enough.
        assertFalse(policy.shouldPrompt())
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteChargingStartAuth("DE*SWN*E1001*1", "ca7d0000-0000-4000-8000-000000000002")) }
            compose.framesUntil {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                compose.onAllNodes(hasText("Charging started")).fetchSemanticsNodes().isNotEmpty()
            }
            // The prompt is taken up at once and the review asked for; its failure comes back on the main thread.
            repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); compose.mainClock.advanceTimeByFrame() }
            assertEquals(3, policy.storage.startedZallaRoCount)
            assertFalse(policy.promptStateFlow.value)
            // Play's review was asked for (Play review 2.0.2 logs the request under PlayCore; a new version may word it otherwise).
            assertTrue(ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview" in it.msg })
        }
    }

    /** A review left pending at the end of a charge process is taken up at the next start, so it is asked for once. */
    @Test
    fun pendingReviewIsTakenUpAtTheNextStart() {
        val policy = app.component.reviewPromptPolicy.get() as ReviewPromptPolicy
        policy.storage.hasPendingAppReview = true
        compose.launchAfterIntro().use {
            compose.framesUntil { !policy.storage.hasPendingAppReview }
            // Play's failing review comes back on the main thread before the activity closes.
            repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); compose.mainClock.advanceTimeByFrame() }
        }
    }
}
