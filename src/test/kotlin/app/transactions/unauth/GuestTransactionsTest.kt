package app.transactions.unauth

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ApplicationProvider
import app.api.TestBackend
import app.api.idleUntil
import app.api3.TransactionApi
import app.auth.InstallationIdStore
import app.request.RequestFactory
import app.transaction.TransactionPageSource
import app.transaction.TransactionRepository
import app.transaction.TransactionRepositoryFactory
import app.transactions.TransactionItem
import app.charging4.TransactionDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStub
import tasks.TaskRepository
import work.result.Success

/** J60: a guest lists and opens the ad-hoc transactions of this installation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuestTransactionsTest {
    @get:Rule
    val backend = TestBackend()
    private val api = backend.api<TransactionApi>()
    private val installation = ApplicationProvider.getApplicationContext<Application>().let { app ->
        val preferences = app.getSharedPreferences("pref_installation_id", Context.MODE_PRIVATE)
        preferences.edit().putString("INSTALLATION_ID", BackendStub.GUEST_INSTALLATION_ID).commit()
        TaskRepository(InstallationIdStore(app, preferences))
    }
    private val guestTransaction = "7a5c0000-0000-4000-8000-000000000005"

    @Test
    fun guestSeesTheTransactionsOfThisInstallation() {
        val viewModel = TransactionsViewModel(TransactionPageSource(api, installation))
        val list = object : PagingDataPresenter<TransactionItem>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<TransactionItem>) = Unit
        }
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.stateFlow.collectLatest { list.collectFrom(it) } }

        assertTrue(idleUntil { list.size > 0 })
        assertEquals(listOf(guestTransaction), list.snapshot().items.map { it.transaction.id })
    }

    @Test
    fun guestOpensOneTransaction() {
        val repositories = TransactionRepositoryFactory(RequestFactory { id, installationId ->
            TransactionRepository(CoroutineScope(Dispatchers.IO), api, id, installationId)
        })
        val viewModel = TransactionDetailsViewModel(SavedStateHandle(mapOf("transactionId" to guestTransaction)), repositories, installation)

        val shown = runBlocking { withTimeout(10_000) { viewModel.transactionState.first { it is Success } } }

        val details = (shown as Success).value as TransactionDetails
        assertEquals(guestTransaction, details.id)
        assertEquals("************1234", details.paymentDetails.maskedCreditCard)
    }

    @Test
    fun installationIdIsMadeOnceAndKeptForTheNextStart() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = app.getSharedPreferences("pref_installation_id", Context.MODE_PRIVATE)
        preferences.edit().clear().commit()

        val id = InstallationIdStore(app, preferences).id

        assertTrue(id.startsWith("${app.packageName}_${Build.ID}_"))
        assertEquals(id, InstallationIdStore(app, preferences).id)
    }
}
