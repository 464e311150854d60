package app.data

import app.charging2.StationDetail
import payment.PaymentInfo

/** The payment info stored for the operator of [station]; null without a station or a stored entry. */
class FetchOperationLambda(
    private val viewModel: PaymentViewModel,
    private val station: StationDetail?,
) {
    suspend operator fun invoke(): PaymentInfo? = station?.let { viewModel.fetchOperation(it) }
}
