package app.charging.provider

/**
 * Process-wide caches of provider data: the upcoming legal documents by key (a provider's document
 * id) and the cached provider lists by key. A profile change drops the entries of its key from
 * every list (PropertySetterFunction kind 4).
 */
object ProviderRegistry {
    /** Upcoming legal documents (app.charging4.UpcomingLegalDocument) by key. */
    val documents: MutableMap<String?, Any?> = java.util.Collections.synchronizedMap(HashMap())

    /** Cached provider lists by key. */
    val providerLists: MutableMap<Any?, MutableList<Any?>> = java.util.Collections.synchronizedMap(HashMap())
}
