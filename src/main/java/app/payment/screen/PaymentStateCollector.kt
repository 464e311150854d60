package app.payment.screen

import payment.PaymentInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PaymentStateCollector(private val viewModel: PaymentViewModel) : suspend (FlowCollector<PaymentInfo>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PaymentInfo>) {
        // The fetch runs on the IO dispatcher, but emit stays outside withContext because a flow
        // may not emit from another context.
        val fetched = withContext(Dispatchers.IO, PaymentFetchAction(viewModel))
        // Without a stored entry nothing is emitted, so the state stays null.
        if (fetched != null) collector.emit(fetched)
    }
}
