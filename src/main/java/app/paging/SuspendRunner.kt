package app.paging

import androidx.paging.PagingData
import app.billing.TransactionPageFetcher
import app.charging4.Transaction
import app.operators.FetchPageLambda
import kotlinx.coroutines.flow.Flow

/** Runs a page fetcher as a pager; [PagedFlow.result] is the flow of its pages. */
object SuspendRunner {

    @JvmStatic
    fun <T : Any> run(loader: suspend (page: Int, pageSize: Int) -> PagedResult<T>): PagedFlow<T> =
        PagedFlow(createPager(loader).flow)

    @JvmStatic
    fun run(fetcher: TransactionPageFetcher): PagedFlow<Transaction> = run { page, pageSize -> fetcher(page, pageSize) }

    /** Operators (FetchPageLambda kind 0) or providers (other kinds) matching its filter. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun run(fetcher: FetchPageLambda): PagedFlow<Any> = run { page, pageSize -> fetcher(page, pageSize) as PagedResult<Any> }
}

/** The paged data of one pager. */
class PagedFlow<T : Any>(@JvmField val result: Flow<PagingData<T>>)
