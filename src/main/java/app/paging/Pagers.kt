package app.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig

/** Page size of the paged lists (transactions, invoices, operators). */
const val PAGE_SIZE = 20

/** A pager that loads its pages, numbered from 0, through [loader]. */
fun <T : Any> createPager(loader: suspend (page: Int, pageSize: Int) -> PagedResult<T>): Pager<Int, T> =
    Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE)) { PageLoader(loader) }
