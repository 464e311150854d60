package app.paging

import com.google.android.gms.internal.measurement.I1_2
import paging.Connector
import paging.LoadError
import paging.LoadPage

class PageLoader<T>(
    val block: suspend (index: Int, size: Int) -> PagedResult<T>
) {
    val pool = I1_2(5)

    suspend fun loadPage(connector: Connector) =
        try {
            // A null key means the first load, so paging starts at index 0.
            val page = connector.key ?: (0)
            val result = block(page, connector.loadSize)

            LoadPage(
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
            // Any exception from block becomes a LoadError result instead of propagating.
            LoadError(e)
        }
}
