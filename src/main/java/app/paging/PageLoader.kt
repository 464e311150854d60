/*
 * Turns a suspending page fetch into a Paging source keyed by page index. load asks block for one
 * page and builds either a Page with its neighbouring keys or an Error.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.PagingSource.LoadResult.Error
import androidx.paging.PagingSource.LoadResult.Page

class PageLoader<T : Any>(
    val block: suspend (index: Int, size: Int) -> PagedResult<T>
) : PagingSource<Int, T>() {

    /** A refresh starts over at the first page. */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(connector: LoadParams<Int>): LoadResult<Int, T> =
        try {
            // Keys count pages, not items. A missing key means page 0, which has no previous key.
            // Page 2 with hasMore set gives keys 1 and 3.
            val page = connector.key ?: (0)
            val result = block(page, connector.loadSize)

            Page(
                data = result.items,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (result.hasMore)
                    page + 1
                else
                    null,
                itemsBefore = Int.MIN_VALUE,
                itemsAfter = Int.MIN_VALUE
            )
        } catch (
            e: Exception
        ) {
            // Any exception from block becomes a Error result instead of propagating.
            Error(e)
        }
}
