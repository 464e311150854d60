/*
 * Loads one page of operators or providers, chosen by kind, from the matching API service using
 * the given page, size and filter text. It maps each item and returns the resulting list together
 * with the response's hasNext flag.
 */
package app.operators

import app.api.ApiServiceHolder
import app.charging4.BdewId
import app.charging4.OperatorPreview
import app.paging.PagedResult
import app.ui2.ProviderMapper

class FetchPageLambda(
    private val source: Any,
    private val filter: String,
    private val kind: Int
) {
    /**
     * Kind 0 expects source to be OperatorServices, and every other kind expects an
     * ApiServiceHolder; a mismatched source throws ClassCastException.
     */
    suspend operator fun invoke(page: Int, pageSize: Int): PagedResult<*> = when (kind) {
        0 -> {
            val holder = source as OperatorServices
            val response = holder.operatorsApiService.getOperators(page, pageSize, filter)
            // Pre-size from the collection when the size is known, else 10.
            val list = ArrayList<OperatorPreview>((response.data as? Collection<*>)?.size ?: 10)
            for (dto in response.data) {
                // Each item becomes a preview of its id, wrapped in BdewId, and its partner name.
                list.add(OperatorPreview(BdewId(dto.bdewId), dto.partnerName))
            }
            PagedResult(list, response.hasNext)
        }

        else -> {
            val holder = source as ApiServiceHolder
            val response = holder.apiService.getProviders(page, pageSize, filter)
            val list = ArrayList<Any>((response.data as? Collection<*>)?.size ?: 10)
            for (dto in response.data) {
                list.add(with(ProviderMapper) { dto.toProviderProfile() })
            }
            PagedResult(list, response.hasNext)
        }
    }
}
