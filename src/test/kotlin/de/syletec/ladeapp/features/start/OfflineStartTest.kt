package de.syletec.ladeapp.features.start

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import app.binding.accountStore
import app.di.TestApp
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.User

/**
 * Without a network: a signed-in user's start syncs the profile and the profile screen
 * reloads it; both fail, and the app keeps running on the stored profile.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineStartTest {
    @get:Rule
    val compose = ManualClockComposeRule()

    @get:Rule
    val app = TestApp()

    @Test
    fun signedInStartWithoutNetworkShowsTheStoredProfile() {
        app.signIn()
        runBlocking { app.userRepository.syncProfile() }
        app.backend.close()
        // An exception no coroutine of the app handles would end the app (Crashlytics' handler).
        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            compose.launchAfterIntro().use { scenario ->
                compose.clickNode(scenario, hasContentDescription("Profile"))
                compose.framesUntil { compose.onAllNodes(hasText("Max Mustermann")).fetchSemanticsNodes().isNotEmpty() }
                compose.mainClock.advanceTimeBy(2_000)
                // The version check that cannot reach its host forces no update.
                assertFalse(startedForcedUpdate(scenario))
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun tokenRefreshWithoutNetworkKeepsTheAccount() {
        app.signInThenLoseBackend()
        val account = app.session.currentAccount!!
        app.accountManager.invalidateAuthToken(account.type, app.accountManager.peekAuthToken(account, "bearer"))
        compose.launchAfterIntro().use { scenario ->
            compose.clickNode(scenario, hasContentDescription("Profile"))
            compose.framesUntil { compose.onAllNodes(hasText("Max Mustermann")).fetchSemanticsNodes().isNotEmpty() }
            // A request fetches its token as the app's interceptor does; the refresh can't reach the backend.
            val token = app.scope.async { app.session.accountStore.fetchAuthToken(account) }
            compose.framesUntil { token.isCompleted }
            assertEquals("", runBlocking { token.await() })
            assertEquals(listOf(account), app.accountManager.getAccountsByType(account.type).toList())
            assertTrue(app.session.readOnlyState.value is User)
        }
    }
}
