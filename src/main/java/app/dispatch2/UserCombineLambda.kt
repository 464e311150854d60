package app.dispatch2

import androidx.paging.PagingData
import app.charging4.Provider

/**
 * Combine step of the invoice list (StationMapViewModel): the user's providers and a page of
 * invoices become the list entries, each invoice with its provider's name and a month header
 * before each new month (LookupFlow [kind]).
 */
internal class UserCombineLambda(private val kind: Int) : suspend (List<Provider>, Any?) -> PagingData<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(providers: List<Provider>, page: Any?): PagingData<Any> =
        LookupFlow(kind)(providers, page as PagingData<Any>) as PagingData<Any>
}
