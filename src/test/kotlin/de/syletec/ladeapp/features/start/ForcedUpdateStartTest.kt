/*
 * Starts MainActivity with the backend's minimum version code set above this build's and steps
 * frames until ForceUpdateActivity has been started. Separately, it launches ForceUpdateActivity
 * on its own and checks that its title is composed with a colour palette other than the default
 * AppColors(). A Robolectric shadow replaces Play's update check so that its task stays pending.
 * The file-level suppression lets the test read LayoutNode's compositionLocalMap, which Compose UI
 * keeps internal.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package de.syletec.ladeapp.features.start

import android.content.Context
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.onboarding.IntroPreferences
import app.di.TestApp
import app.theme.AppColors
import app.theme.ThemeUtils
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.appupdate.AppUpdateInfo
import de.syletec.ladeapp.features.forceupdate.ForceUpdateActivity
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** A newer published version opens the forced update; frames come from the test's own clock. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ForcedUpdateStartTest.PendingPlayUpdate::class])
class ForcedUpdateStartTest {
    @get:Rule
    val compose = ManualClockComposeRule()

    @get:Rule
    val app = TestApp()

    /** Play's in-app update check, still waiting for a Play Store (there is none here, README). */
    @Implements(className = "com.google.android.play.core.appupdate.zzg", isInAndroidSdk = false)
    class PendingPlayUpdate {
        @Implementation
        fun getAppUpdateInfo(): Task<AppUpdateInfo> = TaskCompletionSource<AppUpdateInfo>().task
    }

    @Test
    fun newerPublishedVersionOpensTheForcedUpdate() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Marking the intro as shown lets the start go past onboarding.
        IntroPreferences(context.getSharedPreferences("intro", Context.MODE_PRIVATE)).isIntroShown = true
        // In MainActivityStartTest, 202504663 is the value equal to this build and keeps the
        // update optional; one higher must force it.
        app.backend.minVersionCode = "202504664"
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.framesUntil { startedForcedUpdate(scenario) }
        }
    }

    /** The update screen is drawn in the app's theme (it had no palette: AppColors()). */
    @Test
    fun updateScreenHasTheAppsColours() {
        ActivityScenario.launch(ForceUpdateActivity::class.java).use {
            val title = { compose.onAllNodesWithText("Update required").fetchSemanticsNodes() }
            compose.framesUntil { title().isNotEmpty() }
            // The title's layout node holds the composition locals it was composed with, and its
            // colour local must not be the default palette.
            val colors = (title()[0].layoutInfo as LayoutNode).compositionLocalMap[ThemeUtils.colorLocal]
            assertNotEquals(AppColors(), colors)
        }
    }
}
