/*
 * A zero-argument supplier over a PaymentViewModel that picks its result by mode. Mode 0 wraps the
 * model's initial payment result in a new snapshot state with structural equality. Mode 1 returns
 * the terms-and-conditions state, and any other mode the pre-payment state.
 */
package app.data;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

public final class PaymentStateProvider implements Function0 {
    public final int mode;
    public final PaymentViewModel viewModel;

    public PaymentStateProvider(PaymentViewModel paymentViewModel, int i) {
        this.mode = i;
        this.viewModel = paymentViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // A new state object is made on every call, so a caller that needs one instance
                // must remember the result.
                return SnapshotStateKt.mutableStateOf(this.viewModel.getInitialPaymentResult(), SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return this.viewModel.getTermsAndConditionsState();
            default:
                return this.viewModel.getPrePaymentState();
        }
    }
}
