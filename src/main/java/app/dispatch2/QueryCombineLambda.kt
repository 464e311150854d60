package app.dispatch2

import app.charging4.InvoiceStatus
import app.charging4.ProviderId

/**
 * Combine step of the invoice list query (StationMapViewModel): the ids of all the user's
 * providers, the selected provider ids, the selected statuses and the search text become the
 * (provider ids, statuses, text) triple that StateEffectLambda kind 0 loads pages for. With no
 * provider selected, the invoices of all the user's providers are asked for. [kind] 0 is the only
 * kind.
 */
internal class QueryCombineLambda(private val kind: Int) :
    suspend (Any?, Any?, Any?, String) -> Triple<List<String>, List<InvoiceStatus>, String> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(
        allProviderIds: Any?,
        selectedProviderIds: Any?,
        selectedStatuses: Any?,
        query: String,
    ): Triple<List<String>, List<InvoiceStatus>, String> {
        val selected = selectedProviderIds as List<String>
        val providerIds = selected.ifEmpty { (allProviderIds as List<ProviderId>).map { it.value } }
        return Triple(providerIds, selectedStatuses as List<InvoiceStatus>, query)
    }
}
