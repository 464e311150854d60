/*
 * Reads the PaymentData saved under "add_contract_payment_method" in the add-contract saved state
 * and passes it to the view model's applyOffer; an absent or null entry does nothing.
 */
package app.events

import createcontract.addcontract.nav.AddContractViewModel
import app.createcontract.registration.PaymentData
import app.invoice.compose.PelraDorViewModel

/**
 * Applies a payment method handed back through the saved state.
 */
class AddPaymentMethod(
    private val addContractViewModel: AddContractViewModel,
    private val viewModel: PelraDorViewModel,
) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException if the entry holds a non-null value of another type.
        val paymentData = addContractViewModel.savedStateHandle.get<Any?>("add_contract_payment_method") as PaymentData?
        if (paymentData == null) {
            return
        } else {
            viewModel.applyOffer(paymentData)
        }
    }
}
