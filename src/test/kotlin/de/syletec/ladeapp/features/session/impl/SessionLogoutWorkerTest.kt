/*
 * Runs SessionLogoutWorker's doWork directly against a TestBackend, passing the refresh token as
 * input data and a chosen run attempt count. If the backend accepts the logout, the worker
 * succeeds and the token is refused afterwards. A token the backend refuses ends in failure
 * without a retry. With the backend closed, attempt count 4 still asks for a retry and count 5
 * gives up.
 */
package de.syletec.ladeapp.features.session.impl

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker.Result
import androidx.work.workDataOf
import app.api.TestBackend
import app.api.initFirebase
import app.api.workerParameters
import app.api3.AuthApi
import app.network.errors.ClientError
import de.syletec.ladeapp.apimodel.model.RefreshTokenRequestDto
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Logging out ends the session at the backend, in the background. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionLogoutWorkerTest {
    @get:Rule
    val backend = TestBackend()
    private val api = backend.api<AuthApi>()

    /**
     * Firebase is set up before each test, so it is ready before any worker runs.
     */
    @Before
    fun startFirebase() = initFirebase()

    private fun run(refreshToken: String, runAttemptCount: Int = 0): Result {
        val worker = SessionLogoutWorker(
            api,
            ApplicationProvider.getApplicationContext(),
            workerParameters(workDataOf("refresh_token" to refreshToken), runAttemptCount),
        )
        // doWork is a suspend function; runBlocking runs it to the end on the test thread.
        return runBlocking { worker.doWork() }
    }

    @Test
    fun logoutEndsTheSessionOfTheRefreshToken() {
        val refreshToken = backend.login()

        assertEquals(Result.success(), run(refreshToken))

        // Refreshing with the logged-out token must now throw a ClientError with status 401.
        val refused = runBlocking { runCatching { api.refreshToken(RefreshTokenRequestDto(refreshToken)) } }
        assertEquals(401, (refused.exceptionOrNull() as ClientError).statusCode)
    }

    @Test
    fun refusedLogoutIsNotRetried() {
        assertEquals(Result.failure(), run("unknown-refresh-token"))
    }

    @Test
    fun logoutThatCannotReachTheBackendIsRetriedFiveTimes() {
        val refreshToken = backend.login()
        backend.close()

        // Run attempt counts start at 0, so counts 0 to 4 are five tries that may still ask for a
        // retry, and at 5 the worker stops.
        assertEquals(Result.retry(), run(refreshToken, runAttemptCount = 4))
        assertEquals(Result.failure(), run(refreshToken, runAttemptCount = 5))
    }
}
