package userlist

import app.charging4.Provider

/**
 * Key of a provider row in a lazy list: (index, provider) -> "provider-<id>", so a row keeps its
 * state when the list order changes. For a provider whose id is 42 the key is "provider-42".
 */
class ProviderItemKey() : Function2<Any?, Any?, Any?> {

    /** The call form of the callers: (kind, marker) of the list key lambdas; both carry nothing here. */
    constructor(kind: Int, marker: Byte) : this()

    override fun invoke(p1: Any?, p2: Any?): Any? {
        p1 as Int
        val provider = p2 as Provider
        return "provider-" + provider.id.value
    }
}
