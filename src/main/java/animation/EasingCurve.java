/*
 * Easing curves chosen by kind. 0 is linear. 1 is a cosine ease-in-out: fraction 0 gives 0, 0.5
 * gives 0.5 and 1 gives 1. 2 is the quadratic f². Any other value is 1 − (1 − f)².
 */
package animation;

import androidx.compose.animation.core.Easing;

public final class EasingCurve implements Easing {
    public final int kind;

    public EasingCurve(int kind) {
        this.kind = kind;
    }

    @Override
    public final float transform(float fraction) {
        double result;
        switch (this.kind) {
            case 0:
                result = (double) fraction;
                break;
            case 1:
                result = (((Math.cos(((double) (fraction + 1.0f)) * 3.141592653589793d) / 2.0d) + 0.5d) * 1.0d) + 0.0d;
                break;
            case 2:
                return fraction * fraction;
            default:
                return 1.0f - ((1.0f - fraction) * (1.0f - fraction));
        }
        return (float) result;
    }
}
