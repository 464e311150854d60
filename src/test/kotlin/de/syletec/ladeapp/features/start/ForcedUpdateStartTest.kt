package de.syletec.ladeapp.features.start

import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.onboarding.IntroPreferences
import app.di.TestApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J2: a newer published version opens the forced update; frames come from the test's own clock. */
@RunWith(RobolectricTestRunner::class)
class ForcedUpdateStartTest {
    @get:Rule
    val compose = ManualClockComposeRule()

    @get:Rule
    val app = TestApp()

    @Test
    fun newerPublishedVersionOpensTheForcedUpdate() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        IntroPreferences(context.getSharedPreferences("intro", Context.MODE_PRIVATE)).isIntroShown = true
        app.backend.minVersionCode = "202504664"
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.framesUntil { startedForcedUpdate(scenario) }
        }
    }
}
