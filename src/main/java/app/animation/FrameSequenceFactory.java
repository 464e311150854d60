/*
 * Builds a ComposedSpec from a list of (time, spec factory) pairs, creating one spec per pair with
 * the given converter and keeping the pairs' order.
 */
package app.animation;

import animation.AnimationSpecFactory;
import motion.AnimationSpec;
import animation.TwoWayConverter;

import java.util.ArrayList;

import kotlin.Pair;

public final class FrameSequenceFactory implements AnimationSpecFactory {
    public final ArrayList pairs;

    public FrameSequenceFactory(ArrayList pairs) {
        this.pairs = pairs;
    }

    @Override
    public AnimationSpec create(TwoWayConverter typeConverter) {
        ArrayList pairs = this.pairs;
        ArrayList timedSpecs = new ArrayList(pairs.size());
        int size = pairs.size();
        for (int index = 0; index < size; index++) {
            Pair it = (Pair) pairs.get(index);
            int times = ((Number) it.getFirst()).intValue();
            AnimationSpecFactory spec = (AnimationSpecFactory) it.getSecond();
            // The 1000000L literal makes the product a long, so a time of 250 becomes 250,000,000
            // without int overflow.
            Long valueOf = times * 1000000L;
            timedSpecs.add(new Pair(valueOf, spec.create(typeConverter)));
        }

        return new ComposedSpec(timedSpecs);
    }
}
