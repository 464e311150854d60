package app.billing

import app.api.TestBackend
import app.api3.InvoiceApi
import app.api3.TransactionApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J61: the signed-in user's invoices, searched by text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InvoicePageFetcherTest {
    @get:Rule
    val backend = TestBackend().apply { login() }
    private val repository = BillingRepository(CoroutineScope(Dispatchers.IO), backend.api<TransactionApi>(), backend.api<InvoiceApi>())

    @Test
    fun searchFindsTheInvoicesOfAProvider() = runBlocking {
        val all = InvoicePageFetcher(repository, emptyList(), "", emptyList())(0, 20)
        val found = InvoicePageFetcher(repository, emptyList(), "Südtal", emptyList())(0, 20)

        assertEquals(3, all.items.size)
        assertEquals(listOf("1e700000-0000-4000-8000-000000000003"), found.items.map { it.id })
    }
}
