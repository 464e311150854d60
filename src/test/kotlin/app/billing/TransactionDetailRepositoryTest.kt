package app.billing

import app.api.TestBackend
import app.api3.TransactionApi
import app.currency.CurrencyAmount2
import app.network.errors.ClientError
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

/** J59: one contract transaction of the signed-in user, as the details screen (and its deep link) opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransactionDetailRepositoryTest {
    @get:Rule
    val backend = TestBackend()
    private val transactionId = "7a5c0000-0000-4000-8000-000000000001"
    private val repository = TransactionDetailRepository(CoroutineScope(SupervisorJob() + Dispatchers.IO), backend.api<TransactionApi>(), transactionId)

    @After
    fun stop() = repository.destroy()

    private fun settled() = runBlocking { withTimeout(10_000) { repository.details.first { it !is Loading } } }

    @Test
    fun transactionOfTheUserOpens() {
        backend.login()

        val transaction = (settled() as Success).value

        assertEquals(transactionId, transaction.id)
        assertEquals("7.18", (transaction.paymentDetails.totalGrossPrice as CurrencyAmount2).number.toString())
        assertEquals("1e700000-0000-4000-8000-000000000001", transaction.paymentDetails.invoiceId)
    }

    @Test
    fun failedLoadIsShownAndRefreshLoadsAgain() {
        val failed = settled() as ErrorWithValue
        assertEquals(401, ((failed.error as IoFailure).throwable as ClientError).statusCode)

        backend.login()
        repository.refresh()

        runBlocking { withTimeout(10_000) { repository.details.first { it is Success } } }
    }
}
