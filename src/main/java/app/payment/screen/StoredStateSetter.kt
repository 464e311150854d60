/*
 * Whenever payment info is emitted, this marks the selected payment method as STORED, ignoring the
 * contents of the info.
 */
package app.payment.screen

import app.charging.nav.PaymentMethodResult
import payment.PaymentInfo

class StoredStateSetter(private val viewModel: PaymentViewModel) : suspend (PaymentInfo) -> Unit {
    override suspend fun invoke(info: PaymentInfo) {
        viewModel.state.value = PaymentMethodResult.STORED
    }
}
