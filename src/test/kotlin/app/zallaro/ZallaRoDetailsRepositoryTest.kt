/*
 * Builds a ZallaRoDetailsRepository for a signed-in user and records each value its statusFlow
 * emits, moving the main looper's clock a second at a time. One case polls the test backend for a
 * process id it does not know and expects a failure. The other points a ZallaRoApi at a local port
 * with nothing listening and counts the ready-to-connect states that carry an error.
 */
package app.zallaro

import app.api.ApiServiceFactoryBase
import app.api.TestBackend
import app.api3.ZallaRoApi
import app.charging.process.ZallaRoFailure
import app.charging.process.ZallaRoIdleState
import app.charging.process.ZallaRoReadyToConnect
import app.charging.process.ZallaRoResult
import app.di.TestApp
import app.network.mapping.MessageIdReader
import app.profile2.UserContext
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Signed in: the status polls of a contract charge process answer as the guest's monitor does
 * (GuestChargingTest): an unknown process fails, an unreachable backend is waited for three times.
 */
@RunWith(RobolectricTestRunner::class)
class ZallaRoDetailsRepositoryTest {
    @get:Rule
    val app = TestApp()

    /** The states polled for [id] through [api] until one meets [until]; the looper's clock runs a second a step. */
    private fun statuses(api: ZallaRoApi, id: String, until: (ZallaRoResult?) -> Boolean): List<ZallaRoResult?> {
        val user = app.component.getAuthState()
        // The repository runs in the user's app scope. The user's zallaRoConfig is cast to
        // UserContext, and the cast throws if the config is of another type.
        val repository = ZallaRoDetailsRepository(user.createAppScope(), api, id, user.zallaRoConfig.get() as UserContext)
        val seen = mutableListOf<ZallaRoResult?>()
        // Collection runs on Dispatchers.Main, so values arrive only when the loop below idles the
        // main looper.
        val watch = repository.statusFlow.onEach { seen += it }.launchIn(CoroutineScope(Dispatchers.Main))
        // A 30-second wall-clock limit ends the loop even if no state ever meets the condition;
        // whatever was recorded is returned either way.
        val end = System.currentTimeMillis() + 30_000
        while (seen.none(until) && System.currentTimeMillis() < end) {
            // Each pass moves the looper's clock one second ahead, so poll delays pass without
            // real waiting. The short sleep leaves time for work on other threads, such as network
            // calls, to post back.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(10)
        }
        watch.cancel()
        return seen
    }

    @Test
    fun unknownProcessFailsAndAnUnreachableBackendIsWaitedForThreeTimes() {
        app.signIn()
        val api = app.component.getAuthState().zallaRoRepo()
        // The loop stops once a non-idle state is seen, and the last state recorded by then must
        // be a failure.
        assertTrue(statuses(api, "0000-unknown") { it !is ZallaRoIdleState }.last() is ZallaRoFailure)

        // Binding port 0 takes a free port from the system. Closing the socket at once leaves that
        // port with no listener, so connections to it are refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val unreachable = ApiServiceFactoryBase(Provider { OkHttpClient() }, TestBackend.appMoshi(), MessageIdReader())
            .create(ZallaRoApi::class.java, "http://127.0.0.1:$closedPort/") as ZallaRoApi
        val seen = statuses(unreachable, "any") { it is ZallaRoFailure }
        // Exactly three ready-to-connect states with an error must come before the failure ends
        // the loop.
        assertEquals(3, seen.count { it is ZallaRoReadyToConnect && it.error != null })
    }
}
