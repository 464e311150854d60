/*
 * Carries one snapshot of onboarding progress: the current step number, the bar fraction and the
 * step count, compared and hashed field by field. The constructor takes progress first, then index
 * and max, which differs from the field order, so positional arguments must follow that order.
 */
package app.createcontract.registration;

import util.NodeUpdater;
import app.di.StaticHelpers;

public final class OnboardingProgress {
    public final int index;
    public final float progress;
    public final int max;

    /**
     * For example, new OnboardingProgress(0.5f, 2, 4) is step 2 of 4 with the bar half full.
     */
    public OnboardingProgress(float progress, int index, int max) {
        this.index = index;
        this.progress = progress;
        this.max = max;
    }

    /** The 1-based number of the current step (the title's "step n of m"). */
    public final int getCurrentStep() {
        return index;
    }

    /** The number of steps. */
    public final int getTotalSteps() {
        return max;
    }

    /** The progress fraction shown by the progress bar. */
    public final float getProgressValue() {
        return progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnboardingProgress)) {
            return false;
        } else {
            OnboardingProgress that = (OnboardingProgress) other;
            if (this.index != that.index) {
                return false;
            } else if (Float.compare(this.progress, that.progress) != 0) {
                return false;
            } else {
                return this.max == that.max;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Every field that equals compares also feeds the hash, so equal objects hash equal; index
        // is multiplied by 31 before progress is mixed in.
        int result = Integer.hashCode(this.index) * 31;
        result = NodeUpdater.addFloatHash(this.progress, result, 31);
        result += Integer.hashCode(this.max);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OnboardingProgress(index=");
        sb.append(this.index);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", max=");
        return StaticHelpers.appendIntAndString(sb, max, ")");
    }
}
