package app.checkout

import Oc.z

class SubmitProfileCoroutine(val owner: CustomerFormViewModel) : suspend (z) -> Unit {
    /**
     * The passed scope is unused, and loadCustomer runs suspended in the calling coroutine.
     */
    override suspend fun invoke(scope: z) {
        owner.loadCustomer()
    }
}
