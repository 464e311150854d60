/*
 * Loads one invoice through InvoiceRepository from the in-process backend that TestBackend starts.
 * One test loads it as the signed-in user. The other test first reads the refusal that comes
 * without a token, then logs in and refreshes.
 */
package app.billing

import app.api.TestBackend
import app.api3.InvoiceApi
import app.network.errors.ClientError
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import work.result.ErrorWithValue
import work.result.IoFailure
import work.result.Loading
import work.result.Success

/** One invoice of the signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InvoiceRepositoryTest {
    @get:Rule
    val backend = TestBackend()
    /**
     * With SupervisorJob, one failed child does not cancel the scope's other coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val invoiceId = "1e700000-0000-4000-8000-000000000001"
    private val repository = InvoiceRepository(invoiceId, scope, backend.api<InvoiceApi>())

    /**
     * Ends the repository after each test.
     */
    @After
    fun stop() = repository.destroy()

    /**
     * Skips Loading and returns the first settled state; withTimeout throws after 10 s, so a load
     * that never ends fails the test instead of hanging it.
     */
    private fun settledState() = runBlocking { withTimeout(10_000) { repository.state.first { it !is Loading } } }

    @Test
    fun invoiceOfTheUserLoads() {
        backend.login()

        val invoice = (settledState() as Success).value

        assertEquals(invoiceId, invoice.id)
        // The seeded invoice's gross total and contract id.
        assertEquals(BigDecimal("7.18"), invoice.totalGrossPrice.value)
        assertEquals("c0de0000-0000-4000-8000-000000000001", invoice.contractId)
    }

    @Test
    fun failedLoadIsShownAndRefreshLoadsAgain() {
        // The test has not logged in, so no bearer token is sent and the backend answers 401,
        // which arrives as a ClientError inside an IoFailure.
        val failed = settledState() as ErrorWithValue
        assertEquals(401, ((failed.error as IoFailure).throwable as ClientError).statusCode)

        backend.login()
        // Now that the token is set, refresh loads again and reaches Success.
        repository.refresh()

        runBlocking { withTimeout(10_000) { repository.state.first { it is Success } } }
    }
}
