/*
 * Wraps another spec factory so that each spec it creates is a DelayedAnimationSpec around the
 * inner factory's spec.
 */
package app.animation;

import animation.AnimationSpecFactory;
import animation.TwoWayConverter;
import motion.AnimationSpec;

public final class DelayedAnimationFactory implements AnimationSpecFactory {
    public final AnimationSpecFactory inner;
    public final int delay;

    public DelayedAnimationFactory(AnimationSpecFactory inner, int delay) {
        this.inner = inner;
        this.delay = delay;
    }

    @Override
    public AnimationSpec create(TwoWayConverter typeConverter) {
        // The delay is widened to long before it is multiplied by 1,000,000, so a delay of 300
        // becomes 300,000,000 without int overflow.
        return new DelayedAnimationSpec(inner.create(typeConverter), ((long) delay) * ((long) 1000000));
    }
}
