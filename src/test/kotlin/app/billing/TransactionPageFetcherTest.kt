/*
 * Pages through one charging card's transactions with TransactionPageFetcher, which reads through
 * BillingRepository from the in-process backend. The rule logs in when it is created, so every
 * call carries the bearer token.
 */
package app.billing

import app.api.TestBackend
import app.api3.InvoiceApi
import app.api3.TransactionApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The signed-in user's transactions of one charging card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransactionPageFetcherTest {
    /**
     * login runs when the test instance is built, before any test method.
     */
    @get:Rule
    val backend = TestBackend().apply { login() }
    private val repository = BillingRepository(CoroutineScope(Dispatchers.IO), backend.api<TransactionApi>(), backend.api<InvoiceApi>())
    private val card = "ca7d0000-0000-4000-8000-000000000001"

    @Test
    fun transactionsOfTheCardComePageByPageNewestFirst() = runBlocking {
        // Only the card is given; the other filters are empty lists or null.
        val fetch = TransactionPageFetcher(repository, emptyList(), card, null, emptyList())

        // Page index 0, then 1, each with size 2: the card's three transactions come as two and
        // then one.
        val first = fetch(0, 2)
        val second = fetch(1, 2)

        assertEquals(
            listOf("7a5c0000-0000-4000-8000-000000000002", "7a5c0000-0000-4000-8000-000000000001"),
            first.items.map { it.id },
        )
        // hasMore is true after the first page and false once the last transaction has been
        // returned.
        assertTrue(first.hasMore)
        assertEquals(listOf("7a5c0000-0000-4000-8000-000000000003"), second.items.map { it.id })
        assertFalse(second.hasMore)
    }
}
