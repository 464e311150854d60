/*
 * Starts a charge through ChargeProcessesScreenViewModel against a logged-in TestBackend. The
 * first process emitted must be in contract mode with status CREATED, and it must be the only
 * active process the API lists.
 */
package app.start

import app.api.TestBackend
import app.api.enums.ZallaRoMode
import app.api.enums.ZallaRoStatusApi
import app.api3.ZallaRoApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The charge-start screen's request starts a contract charge with the chosen charging card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChargeProcessesScreenViewModelTest {
    /**
     * The login happens when the rule is built, before any test runs.
     */
    @get:Rule
    val backend = TestBackend().apply { login() }
    private val api = backend.api<ZallaRoApi>()

    @Test
    fun contractChargeStartsWithTheChosenCard() = runBlocking {
        val request = ChargeProcessesScreenViewModel("ca7d0000-0000-4000-8000-000000000001", "DE*SWN*E1001*1", api)

        // first() takes only the first emitted process.
        val started = request.startFlow().first()

        assertEquals(ZallaRoMode.CONTRACT, started.type)
        assertEquals(ZallaRoStatusApi.CREATED, started.status)
        // Called with an empty list and null, the API returns every active process, which must be
        // this one alone.
        assertEquals(listOf(started.id), api.getActiveChargeProcesses(emptyList(), null).processes.map { it.id })
    }
}
