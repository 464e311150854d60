/*
 * Suspend lambda that calls owner.loadCustomer() and ignores its CoroutineScope argument.
 */
package app.checkout

import kotlinx.coroutines.CoroutineScope

class SubmitProfileCoroutine(val owner: CustomerFormViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.loadCustomer()
    }
}
