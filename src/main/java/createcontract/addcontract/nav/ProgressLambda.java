/*
 * Function0 over an AddContractViewModel that either derives step progress or jumps to a fixed
 * step, chosen by switching_field.
 */
package createcontract.addcontract.nav;

import app.createcontract.registration.OnboardingProgress;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProgressLambda implements Function0 {
    public final int switching_field;
    public final AddContractViewModel this$0;

    public ProgressLambda(AddContractViewModel viewModel, int which) {
        this.switching_field = which;
        this.this$0 = viewModel;
    }

    @java.lang.Override()
    public final java.lang.Object invoke() {
        int which = switching_field;
        AddContractViewModel viewModel = this$0;
        switch (which) {
            case 0:
                // Converts the zero-based index to a one-based step before the float division:
                // index 1 of 4 steps gives 2 / 4 = 0.5, and index 0 with a step count of 0 yields
                // Infinity.
                return (float) (viewModel.getIndexState().getIntValue() + 1) / viewModel.getStepCount();
            case 1:
                {
                    int step = viewModel.getIndexState().getIntValue() + 1;
                    // Reads the progress value held by the view model rather than recomputing it;
                    // that value must be a Number or the cast fails.
                    float floatValue = ((Number) viewModel.getProgress().getValue()).floatValue();
                    int stepCount = viewModel.getStepCount();
                    return new OnboardingProgress(floatValue, step, stepCount);
                }
            case 2:
                viewModel.goToStep(AddContractStep.CONTRACT_SELECTION);
                return Unit.INSTANCE;
            case 3:
                viewModel.goToStep(AddContractStep.PAYMENT_METHOD);
                return Unit.INSTANCE;
            // Any value outside 0 to 3 navigates to provider selection.
            default:
                viewModel.goToStep(AddContractStep.PROVIDER_SELECTION);
                return Unit.INSTANCE;
        }
    }
}
