package de.syletec.ladeapp.features.start

import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.onboarding.IntroPreferences
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import stubs.backend.RunningBackend

/** J2: a newer published version opens the forced update; frames come from the test's own clock. */
@RunWith(RobolectricTestRunner::class)
class ForcedUpdateStartTest {
    @get:Rule
    val compose = ManualClockComposeRule()

    private lateinit var backend: RunningBackend
    private lateinit var firebaseSessions: ServiceController<*>

    @Before
    fun startBackend() {
        backend = startBackendForApp()
        firebaseSessions = bindFirebaseSessionsService()
    }

    @After
    fun stopBackendAfterTest() {
        firebaseSessions.destroy()
        stopBackend(backend)
    }

    @Test
    fun newerPublishedVersionOpensTheForcedUpdate() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        IntroPreferences(context.getSharedPreferences("intro", Context.MODE_PRIVATE)).isIntroShown = true
        backend.minVersionCode = "202504664"
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.framesUntil { startedForcedUpdate(scenario) }
        }
    }
}
