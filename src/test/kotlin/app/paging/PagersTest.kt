/*
 * Pages a list of 70 numbers through createPager into a bare PagingDataPresenter and checks that
 * all entries arrive once each and in order. The loader slices the list from page times page size.
 * The loop reads the last item shown, which asks the presenter for more, until no new item arrives
 * within 500.
 */
package app.paging

import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.api.idleUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The paged lists (transactions, invoices, operators) load page after page from the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PagersTest {
    /** A backend list of 70 entries, served by page number and page size as the app's APIs do. */
    private val entries = (0 until 70).toList()

    @Test
    fun scrollingToTheEndShowsEveryEntryOnceInOrder() {
        val pager = createPager { page, pageSize ->
            val from = page * pageSize
            // For example, with a page size of 20, page 3 starts at 60 and gets the last 10
            // entries; 60 + 20 < 70 is false, so hasNext ends the paging.
            PagedResult(entries.drop(from).take(pageSize), hasNext = from + pageSize < entries.size)
        }
        val list = object : PagingDataPresenter<Int>(Dispatchers.Main) {
            // No UI receives the events; the presenter's size, get and snapshot are enough.
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Int>) = Unit
        }
        val scope = CoroutineScope(Dispatchers.Main)
        // collectLatest drops an older PagingData as soon as the pager emits a newer one.
        scope.launch { pager.flow.collectLatest { list.collectFrom(it) } }

        var shown = 0
        while (true) {
            assertTrue(idleUntil { list.size > shown })
            shown = list.size
            // Reading the last item is the access that prompts the presenter to load the next
            // page.
            list[shown - 1]
            // If no new item arrives within 500, the list counts as complete.
            if (!idleUntil(500) { list.size > shown }) break
        }
        scope.cancel()
        // Lets the cancellation run before the snapshot is read.
        idleUntil { true }

        assertEquals(entries, list.snapshot().items)
    }
}
