/*
 * Binds one key to repository.fetchContract so the lookup can run later as a no-argument suspend
 * call.
 */
package app.data

import payment.PaymentInfo

class SearchKeyLambda(private val repository: PaymentViewModel, private val key: String) {
    suspend operator fun invoke(): PaymentInfo? = repository.fetchContract(key)
}
