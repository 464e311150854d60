package app.data

import kotlinx.coroutines.CoroutineScope

/**
 * After a cancelled or failed payment: stops the guest charge process that was created for it (see
 * [PaymentViewModel.closeSession]).
 */
class PaymentCancelCoroutine(private val viewModel: PaymentViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.closeSession()
    }
}
