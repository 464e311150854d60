/*
 * Passes a saved payment choice from registration state, if any, to the payment view model's
 * applyOffer.
 */
package payment2

import app.createcontract.registration.PaymentData
import app.createcontract.registration.RegistrationViewModel
import app.invoice.compose.PelraDorViewModel

class PaymentMethodLoader(
    private val repo: RegistrationViewModel,
    private val callback: PelraDorViewModel,
) {
    /**
     * Returns null and calls nothing when the key is absent.
     */
    suspend fun load() = repo.savedStateHandle.get<PaymentData>("payment_method")?.let {
        callback.applyOffer(it)
    }
}
