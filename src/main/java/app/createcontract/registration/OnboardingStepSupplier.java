/*
 * Gives the registration view model several no-argument callbacks in one class, with the action
 * picked by an index fixed at construction. Two cases compute progress from the owner's step
 * state, and three move the owner to a fixed registration step.
 */
package app.createcontract.registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingStepSupplier implements Function0 {
    public final int caseIndex;
    public final RegistrationViewModel owner;

    public OnboardingStepSupplier(RegistrationViewModel owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int index;
        switch (this.caseIndex) {
            case 0: {
                index = this.owner.stepIndex.getIntValue();
                // The float cast before dividing avoids integer division: step index 1 with 4
                // steps gives 2/4 = 0.5, and an empty step list gives infinity rather than an
                // error.
                return (float) (index + 1) / this.owner.steps.size();
            }
            case 1: {
                // The step number is the 0-based index plus one, so index 0 shows as step 1.
                int step = this.owner.stepIndex.getIntValue() + 1;
                float progress = ((Number) this.owner.stepsState.getValue()).floatValue();
                int max = RegistrationStep.getEntries().size();
                return new OnboardingProgress(progress, step, max);
            }
            case 2: {
                this.owner.goToStep(RegistrationStep.CONTRACT_SELECTION);
                return Unit.INSTANCE;
            }
            case 3: {
                this.owner.goToStep(RegistrationStep.PAYMENT_METHOD);
                return Unit.INSTANCE;
            }
            default: {
                // Index 4, and any other index not matched above, goes to provider selection.
                this.owner.goToStep(RegistrationStep.PROVIDER_SELECTION);
                return Unit.INSTANCE;
            }
        }
    }
}
