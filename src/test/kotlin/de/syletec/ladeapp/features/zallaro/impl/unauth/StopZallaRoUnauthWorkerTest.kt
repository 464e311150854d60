/*
 * Builds StopZallaRoUnauthWorker directly, with a ZallaRoApi from the TestBackend rule, under a
 * plain Application, and starts Firebase before each test. One test starts an ad-hoc charge
 * process through the same api, stops it with the worker and reads its status back. The others
 * check that an unknown id fails without a retry, and that with the backend closed attempt 4
 * retries and attempt 5 fails.
 */
package de.syletec.ladeapp.features.zallaro.impl.unauth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker.Result
import androidx.work.workDataOf
import app.api.TestBackend
import app.api.initFirebase
import app.api.workerParameters
import app.api.enums.CountryCode
import app.api.enums.PaymentMethod
import app.api.enums.ZallaRoMode
import app.api.enums.ZallaRoStatusApi
import app.api3.ZallaRoApi
import de.syletec.ladeapp.apimodel.model.AdhocBillingDataDto
import de.syletec.ladeapp.apimodel.model.AdhocChargingConsentDto
import de.syletec.ladeapp.apimodel.model.AdhocPaymentDataDto
import de.syletec.ladeapp.apimodel.model.AdhocPaymentRequestDto
import de.syletec.ladeapp.apimodel.model.PaymentRedirectUrlsDto
import de.syletec.ladeapp.apimodel.model.StartAdhocZallaRoRequestDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A guest's charge process is stopped in the background. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StopZallaRoUnauthWorkerTest {
    @get:Rule
    val backend = TestBackend()
    /**
     * The api is taken from the rule's backend for each test instance, so the worker and the
     * test's own calls reach the same backend.
     */
    private val api = backend.api<ZallaRoApi>()

    @Before
    fun startFirebase() = initFirebase()

    private fun run(zallaRoId: String, runAttemptCount: Int = 0): Result {
        // Built by hand rather than through a worker factory, because the test runs under a plain
        // Application. The worker gets only the api, the context and the parameters.
        val worker = StopZallaRoUnauthWorker(
            api,
            ApplicationProvider.getApplicationContext(),
            workerParameters(workDataOf("charge_process_id" to zallaRoId), runAttemptCount),
        )
        return runBlocking { worker.doWork() }
    }

    @Test
    fun guestsChargeProcessIsStopped() {
        val redirects = PaymentRedirectUrlsDto("ladeapp://ok", "ladeapp://cancel", "ladeapp://error")
        // The ad-hoc start returns the charge process whose id the worker then gets as
        // charge_process_id.
        val started = runBlocking {
            api.startAdhocZallaRo(
                StartAdhocZallaRoRequestDto(
                    "installation-1",
                    AdhocChargingConsentDto(acceptedTermsAndConditions = true, acceptedTemporaryCharge = true),
                    AdhocPaymentRequestDto(
                        "DE*SWN*E1001*1", "t-adhoc-swn",
                        AdhocBillingDataDto("Muster", "erika@example.com", CountryCode.DE),
                        AdhocPaymentDataDto(PaymentMethod.CREDIT_CARD, redirects, pseudoCardPan = "9410010000123456"),
                    ),
                ),
            )
        }
        val id = started.zallaRo.id

        assertEquals(Result.success(), run(id))

        // Read back in ADHOC mode, the process must report FINISHED once the worker has returned
        // success.
        assertEquals(ZallaRoStatusApi.FINISHED, runBlocking { api.getZallaRo(id, ZallaRoMode.ADHOC) }.status)
    }

    @Test
    fun stopOfAnUnknownChargeProcessIsNotRetried() {
        assertEquals(Result.failure(), run("0000-unknown"))
    }

    @Test
    fun stopThatCannotReachTheBackendIsRetriedFiveTimes() {
        backend.close()

        // Attempts count from zero: attempt 4 (the fifth run) asks for a retry, and attempt 5 (the
        // sixth run) fails.
        assertEquals(Result.retry(), run("any", runAttemptCount = 4))
        assertEquals(Result.failure(), run("any", runAttemptCount = 5))
    }
}
