/*
 * Float-based animation spec that supplies duration, value and velocity functions. Its default
 * vectorize wraps it in VectorizedSpringWrapper.
 */
package animation;

import androidx.compose.animation.core.VectorizedAnimationSpec;

public interface SpringSpec extends LocaleFormatterD {
    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    /**
     * Evaluates getValueFromNanos at the full duration, which gives the result at the end of the
     * run.
     */
    default float getVelocityFromNanos(float initialValue, float targetValue, float initialVelocity) {
        return getValueFromNanos(getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }

    float getVelocityFromNanosAbs(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    @Override
    default VectorizedAnimationSpec vectorize(TwoWayConverter converter) {
        return new VectorizedSpringWrapper(this);
    }
}
