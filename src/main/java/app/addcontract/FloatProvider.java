/*
 * Returns the progress field of an OnboardingProgress as a boxed Float, read on each call rather
 * than at construction.
 */
package app.addcontract;

import app.createcontract.registration.OnboardingProgress;

import kotlin.jvm.functions.Function0;

public final class FloatProvider implements Function0 {
    public final int caseIndex;
    public final OnboardingProgress metrics;

    public FloatProvider(OnboardingProgress metrics, int caseIndex) {
        this.caseIndex = caseIndex;
        this.metrics = metrics;
    }

    @Override
    public final Object invoke() {
        float progress;
        // The case index has no effect, because every listed case falls through to the default.
        switch (caseIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                progress = metrics.progress;
                return Float.valueOf(progress);
        }
    }
}
