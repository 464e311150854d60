/*
 * Opens one seeded transaction through TransactionDetailRepository against the in-process backend
 * that TestBackend starts. settled waits for the first details value that is no longer Loading.
 * One test, run after login, checks that each payment and charging field arrives in its own
 * property. The other test reads the 401 that comes back without a token, then logs in and
 * refreshes until details reaches Success.
 */
package app.billing

import app.api.TestBackend
import app.api3.TransactionApi
import app.charging4.BillingStatus
import app.charging4.ChargePointLocation
import app.charging4.Coordinates
import app.charging4.PaymentMethod
import app.charging4.TimeSpan
import app.currency.CurrencyAmount2
import app.network.errors.ClientError
import java.math.BigDecimal
import java.time.temporal.ChronoUnit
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

/** One contract transaction of the signed-in user, as the details screen (and its deep link) opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransactionDetailRepositoryTest {
    @get:Rule
    val backend = TestBackend()
    private val transactionId = "7a5c0000-0000-4000-8000-000000000001"
    /**
     * The scope uses a SupervisorJob on IO, so one failed child does not cancel the others.
     */
    private val repository = TransactionDetailRepository(CoroutineScope(SupervisorJob() + Dispatchers.IO), backend.api<TransactionApi>(), transactionId)

    /**
     * Ends the repository after each test.
     */
    @After
    fun stop() = repository.destroy()

    /**
     * withTimeout throws after 10 s, which fails the test instead of hanging it on a load that
     * never settles.
     */
    private fun settled() = runBlocking { withTimeout(10_000) { repository.details.first { it !is Loading } } }

    @Test
    fun transactionOfTheUserOpens() {
        backend.login()

        val transaction = (settled() as Success).value

        assertEquals(transactionId, transaction.id)
        // Compared as text, so the printed number, including how many decimals it has, must match.
        assertEquals("7.18", (transaction.paymentDetails.totalGrossPrice as CurrencyAmount2).number.toString())
        // The invoice id and the 7.18 gross total match the invoice that InvoiceRepositoryTest
        // loads.
        assertEquals("1e700000-0000-4000-8000-000000000001", transaction.paymentDetails.invoiceId)
        // The payment's method, status and net price and the charge's point, place, energy and duration each keep their own field.
        val payment = transaction.paymentDetails
        assertEquals(PaymentMethod.SEPA, payment.paymentMethod)
        assertEquals(BillingStatus.SETTLED, payment.billingStatus)
        // The net price, 6.03, is checked apart from the gross price, 7.18, so a mix-up between
        // the two fields shows.
        assertEquals("6.03", (payment.totalNetPrice as CurrencyAmount2).number.toString())
        val charging = transaction.chargingData!!
        // The charge point's id, station, name and coordinates, compared as one value.
        assertEquals(ChargePointLocation("DE*SWN*E1001*1", "st-koeln-dom", "Parkhaus Dom", Coordinates(BigDecimal("50.942100"), BigDecimal("6.957300"))), charging.chargePoint)
        // Compared as text, like the prices.
        assertEquals("18.40", charging.chargedKwh.toString())
        // A duration of 95 minutes, kept as an amount with its unit.
        assertEquals(TimeSpan(95, ChronoUnit.MINUTES), charging.timeSpan)
    }

    @Test
    fun failedLoadIsShownAndRefreshLoadsAgain() {
        // The test has not logged in, so no bearer token is sent and the backend's 401 arrives as
        // a ClientError inside an IoFailure.
        val failed = settled() as ErrorWithValue
        assertEquals(401, ((failed.error as IoFailure).throwable as ClientError).statusCode)

        backend.login()
        // Runs after login, so the new load carries the token.
        repository.refresh()

        runBlocking { withTimeout(10_000) { repository.details.first { it is Success } } }
    }
}
