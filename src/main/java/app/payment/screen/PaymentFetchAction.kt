package app.payment.screen

import payment.PaymentInfo
import kotlinx.coroutines.CoroutineScope

class PaymentFetchAction(
    private val viewModel: PaymentViewModel
) : suspend (CoroutineScope) -> PaymentInfo? {
    /**
     * Uses the operator id taken from the navigation arguments.
     */
    override suspend fun invoke(scope: CoroutineScope): PaymentInfo? {
        return viewModel.paymentsRepo.fetchContract(viewModel.operatorId)
    }
}
