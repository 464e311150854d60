/*
 * Starts MainActivity through ActivityScenario, with or without a view intent. Each test first
 * starts its own backend and a bound Firebase sessions service, and tears both down afterwards.
 * withStartedActivity waits until the activity's navigator shows a destination, then runs the
 * checks on the activity's thread and rethrows any failure in the test. The cases cover a first
 * start landing on onboarding, a start after the intro landing in the map graph, two kinds of
 * station link opening the station, and a minimum version equal to this build not forcing an
 * update. startedForcedUpdate is shared with ForcedUpdateStartTest.
 */
package de.syletec.ladeapp.features.start

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.idleUntil
import app.navigation.map.NavRouteMapGraph
import app.onboarding.IntroPreferences
import app.onboarding.OnboardingRoute
import de.syletec.ladeapp.R
import de.syletec.ladeapp.features.forceupdate.ForceUpdateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubs.backend.RunningBackend

/**
 * App and MainActivity started as the launcher starts them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    /**
     * Both are set in startBackend before each test.
     */
    private lateinit var backend: RunningBackend
    private lateinit var firebaseSessions: ServiceController<*>

    @Before
    fun startBackend() {
        backend = startBackendForApp()
        firebaseSessions = bindFirebaseSessionsService()
    }

    @After
    fun stopBackendAfterTest() {
        // Teardown runs in the reverse order of setup: the Firebase service first, then the
        // backend.
        firebaseSessions.destroy()
        stopBackend(backend)
    }

    private fun markIntroShown() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        IntroPreferences(context.getSharedPreferences("intro", Context.MODE_PRIVATE)).isIntroShown = true
    }

    private fun <T> withStartedActivity(intent: Intent? = null, block: (MainActivity, NavHostController) -> T): T {
        // Without an intent the scenario starts the activity as the launcher does; a given intent
        // must name MainActivity as its class.
        val scenario = if (intent == null) {
            ActivityScenario.launch(MainActivity::class.java)
        } else {
            ActivityScenario.launch<MainActivity>(intent)
        }
        return scenario.use {
            // The block's value or exception is caught inside onActivity and rethrown after it, so
            // a failed assertion fails the test with its own message.
            var result: Result<T>? = null
            // idleUntil returns false if no destination ever appears, and assertTrue turns that
            // into a failure before the block could meet a null navigator.
            assertTrue(idleUntil {
                var shown = false
                it.onActivity { activity -> shown = activity.navigator?.currentDestination != null }
                shown
            })
            it.onActivity { activity -> result = runCatching { block(activity, activity.navigator!!) } }
            result!!.getOrThrow()
        }
    }

    @Test
    fun firstStartShowsTheIntro() {
        withStartedActivity { _, navController ->
            assertTrue(navController.currentDestination!!.hasRoute(OnboardingRoute::class))
        }
    }

    @Test
    fun startAfterTheIntroShowsTheMap() {
        markIntroShown()
        // The current destination sits inside the map's navigation graph, which is why its parent
        // is checked.
        withStartedActivity { _, navController ->
            assertTrue(navController.currentDestination!!.parent!!.hasRoute(NavRouteMapGraph::class))
        }
    }

    @Test
    fun stationLinkOpensTheStationOnTheMap() {
        markIntroShown()
        // As a link from outside comes: in the scheme that payment returns are given.
        val scheme = ApplicationProvider.getApplicationContext<Context>().getString(R.string.deep_link_scheme)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("$scheme://map/station/42"))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        withStartedActivity(link) { activity, navController ->
            assertTrue(navController.currentDestination!!.parent!!.hasRoute(NavRouteMapGraph::class))
            // The stationId argument comes from the last path segment of the link.
            assertEquals("42", navController.currentBackStackEntry!!.arguments!!.getString("stationId"))
            // Opened once: the graph itself matches only the in-app scheme, so back leaves the station.
            assertEquals(1, navController.currentBackStack.value.count { it.destination !is NavGraph && it.arguments?.getString("stationId") == "42" })
            // The link is consumed, so a later composition does not open it again.
            assertNull(activity.intent.data)
        }
    }

    @Test
    fun sharedBackendStationLinkIsRewrittenToTheMapLink() {
        markIntroShown()
        // An https link on the backend's deeplink path, with stationId as a query parameter, must
        // land on the same map station route as an in-app link.
        val link = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://backend.example/ladeapp-api/api/v1/deeplink/station?stationId=7"),
        ).setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        withStartedActivity(link) { _, navController ->
            assertTrue(navController.currentDestination!!.parent!!.hasRoute(NavRouteMapGraph::class))
            assertEquals("7", navController.currentBackStackEntry!!.arguments!!.getString("stationId"))
        }
    }

    @Test
    fun publishedVersionEqualToThisBuildLeavesTheUpdateOptional() {
        markIntroShown()
        // This minimum version code counts as equal to the build's own, so no forced update may
        // start.
        backend.minVersionCode = "202504663"
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            assertFalse(idleUntil(3_000) { startedForcedUpdate(scenario) })
            scenario.onActivity {
                assertTrue(it.navigator!!.currentDestination!!.parent!!.hasRoute(NavRouteMapGraph::class))
            }
        }
    }
}

/** Whether MainActivity started ForceUpdateActivity; other starts (a permission request) are skipped. */
internal fun startedForcedUpdate(scenario: ActivityScenario<MainActivity>): Boolean {
    // Set inside onActivity, which runs before the return below reads it.
    var found = false
    scenario.onActivity {
        val shadow = shadowOf(it)
        while (true) {
            // nextStartedActivity removes each intent it returns, so the loop drains every start
            // recorded so far and later calls see only newer ones.
            val next = shadow.nextStartedActivity ?: break
            // A match is made by the component's class name; intents without a component never
            // match.
            if (next.component?.className == ForceUpdateActivity::class.java.name) found = true
        }
    }
    return found
}
