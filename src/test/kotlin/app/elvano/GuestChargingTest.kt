/*
 * Exercises the ad-hoc charging classes against the TestBackend rule's API. AdhocChargeStarter
 * starts a process and stores its id in shared preferences, and ZallaRoMonitor turns the process's
 * backend state into a flow of state objects. ZallaRoListRepository lists the installation's
 * processes. The starter and the repository share one TaskRepository over the installation id
 * store, so the list shows what this installation started. Monitors run in runTest's
 * backgroundScope, which is cancelled when each test ends.
 */
package app.elvano

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.TestBackend
import app.api3.ZallaRoApi
import app.auth.InstallationIdStore
import app.charging.process.ZallaRoFailure
import app.charging.process.ZallaRoIdleState
import app.charging.process.ZallaRoReadyToConnect
import app.charging.process.ZallaRoStarted
import app.charging.process.ZallaRoUnknownState
import app.charging4.AdhocBillingData
import app.charging4.AdhocChargingConsent
import app.charging4.AdhocPaymentData
import app.charging4.AdhocPaymentRequest
import app.charging4.ChargePointId
import app.charging4.Country
import app.charging4.PaymentMethod
import app.charging4.TariffId
import app.charging4.ZallaRoStatus
import app.network.errors.ClientError
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tasks.TaskRepository

/** A guest starts, watches, retries and lists ad-hoc charge processes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuestChargingTest {
    @get:Rule
    val backend = TestBackend()
    private val api = backend.api<ZallaRoApi>()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Assertions read the remembered id through a fresh ZallaRoPreferences over this file, which
     * shows the starter wrote it there.
     */
    private val adhocPreferences = app.getSharedPreferences("pref_adhoc_charge_process_id", Context.MODE_PRIVATE)
    private val installation = TaskRepository(InstallationIdStore(app, app.getSharedPreferences("pref_installation_id", Context.MODE_PRIVATE)))
    private val starter = AdhocChargeStarter(CoroutineScope(Dispatchers.IO), api, installation, ZallaRoPreferences(adhocPreferences))

    /**
     * Starts one credit-card process with both consents given by default; callers change the
     * charge point and consent to provoke a refusal.
     */
    private fun start(evseId: String = "DE*SWN*E1001*1", consent: AdhocChargingConsent = AdhocChargingConsent(true, true)) = runBlocking {
        starter.startAdhocCharge(
            consent,
            AdhocPaymentRequest(
                ChargePointId(evseId), TariffId("t-adhoc-swn"),
                AdhocBillingData("Muster", "erika@example.com", Country.DE, "Erika", null, null, null, null, null),
                AdhocPaymentData(PaymentMethod.CREDIT_CARD, "ladeapp://ok", "ladeapp://cancel", "ladeapp://error", "9410010000123456", payoneUserId = null, recurring = false),
            ),
        )
    }

    @Test
    fun guestStartsChargingAndTheProcessIsRemembered() {
        val started = start()

        assertEquals("ladeapp://ok", started.redirectUrl)
        assertEquals(ZallaRoStatus.PAYMENT_METHOD_APPROVED, started.zallaRo.status)
        assertEquals(started.zallaRo.id.value, ZallaRoPreferences(adhocPreferences).adhocZallaRoId)
        // The billing data reaches the backend: the stored process keeps the first name that was
        // sent.
        assertEquals("Erika", backend.backend.state.processes.getValue(started.zallaRo.id.value).billing!!["firstName"])
    }

    @Test
    fun refusedStartKeepsTheEarlierProcess() {
        val first = start().zallaRo.id.value

        // Setting the second consent flag to false is expected to be refused with HTTP 400.
        val refused = runCatching { start("DE*SWN*E1002*1", AdhocChargingConsent(true, false)) }.exceptionOrNull()

        assertEquals(400, (refused as ClientError).statusCode)
        // The refused start does not overwrite the remembered id, which still names the first
        // process.
        assertEquals(first, ZallaRoPreferences(adhocPreferences).adhocZallaRoId)
    }

    @Test
    fun guestWatchesTheProcessUntilItCharges() = runTest {
        val monitor = ZallaRoMonitor(start().zallaRo.id.value, backgroundScope, api, app)
        val seen = mutableListOf<Any?>()

        // Records the class of every emitted state, null included, up to the first ZallaRoStarted,
        // so the list pins both the states and their order.
        monitor.statusFlow.onEach { seen += it?.javaClass }.first { it is ZallaRoStarted }

        assertEquals(listOf(ZallaRoIdleState::class.java, ZallaRoReadyToConnect::class.java, ZallaRoStarted::class.java), seen)
    }

    @Test
    fun unknownProcessFailsAtOnceAndAnUnreachableBackendAfterThreeTries() = runTest {
        val unknown = ZallaRoMonitor("0000-unknown", backgroundScope, api, app)
        // An id the backend does not know fails directly, without a ReadyToConnect state first.
        assertTrue(unknown.statusFlow.first { it !is ZallaRoIdleState } is ZallaRoFailure)

        val monitor = ZallaRoMonitor(start().zallaRo.id.value, backgroundScope, api, app)
        backend.close()
        val seen = mutableListOf<Any?>()
        monitor.statusFlow.onEach { seen += it?.javaClass }.first { it is ZallaRoFailure }

        // With the backend closed, the monitor is expected to report ReadyToConnect three times in
        // all before it gives up with ZallaRoFailure.
        assertEquals(3, seen.count { it == ZallaRoReadyToConnect::class.java })
    }

    @Test
    fun retryAfterATimeoutWaitsForThePlugAgain() = runTest {
        val monitor = ZallaRoMonitor(start().zallaRo.id.value, backgroundScope, api, app)
        monitor.statusFlow.first { it is ZallaRoReadyToConnect }
        // Moving the backend's clock five minutes ahead lets the process time out, which the
        // monitor reports as ZallaRoUnknownState.
        backend.backend.advanceClock(Duration.ofMinutes(5))
        monitor.statusFlow.first { it is ZallaRoUnknownState }

        // connect() starts over, and the next ready state must carry READY_TO_CONNECT again.
        monitor.connect()

        assertEquals(ZallaRoStatus.READY_TO_CONNECT, monitor.statusFlow.first { it is ZallaRoReadyToConnect }!!.zallaRo!!.status)
    }

    @Test
    fun activeProcessesOfThisInstallationAreListed() = runBlocking {
        val id = start().zallaRo.id.value
        val list = ZallaRoListRepository(api, installation)

        assertEquals(listOf(id), list.fetch().map { it.id })

        api.stopZallaRo(id)
        // After stopZallaRo the process is no longer active, so the list comes back empty.
        assertEquals(emptyList<String>(), list.fetch().map { it.id })
    }
}
