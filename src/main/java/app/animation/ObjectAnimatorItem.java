/*
 * Describes one timed animation applied to a list of holder nodes, with a duration, a start delay
 * and repetition. Its total length is fixed at construction, and a repeat count of -1 is treated
 * as endless. applyTo records an AnimationEntry for each eligible holder in the target. Entries
 * are keyed by the holder's name and grouped under a factory whose class depends on the node type,
 * so later items can add to the same factory.
 */
package app.animation;

import util.NodeUpdater;

import collection.AnimatorTarget;

import motion.RepeatMode;

import java.util.ArrayList;

public final class ObjectAnimatorItem extends AnimationItem {
    public final RepeatMode repeatMode;
    public final int totalDuration;
    public final int duration;
    public final int startDelay;
    public final int repeatCount;
    public final ArrayList holders;

    public ObjectAnimatorItem(int duration, int startDelay, int repeatCount, RepeatMode repeatMode, ArrayList holders) {
        this.duration = duration;
        this.startDelay = startDelay;
        this.repeatCount = repeatCount;
        this.repeatMode = repeatMode;
        this.holders = holders;
        // Example: duration 200, startDelay 50 and repeatCount 2 give 3 × 200 + 50 = 650. A
        // repeatCount of -1 gives Integer.MAX_VALUE, so a PlayTogether set containing this item
        // picks it as the longest.
        this.totalDuration = repeatCount == -1 ? Integer.MAX_VALUE : (repeatCount + 1) * duration + startDelay;
    }

    @Override
    public int getDuration() {
        return this.totalDuration;
    }

    @Override
    public void applyTo(AnimatorTarget target, int factoryIndex, int itemIndexOffset) {
        // EmptyNode holders, and any node type other than the three matched below, add nothing.
        for (Object item : this.holders) {
            AnimationNode node = (AnimationNode) item;
            if (!(node instanceof EmptyNode)) {
                if (node instanceof GroupItemB) {
                    // Gets or creates the factory for this name, appends the entry, then stores
                    // the factory back. Entries from several animators on one name therefore
                    // accumulate in call order. A factory of another class already stored under
                    // the name makes the cast throw.
                    GroupFactoryB groupFactory = (GroupFactoryB) target.get(((GroupItemB) node).name);
                    if (groupFactory == null) {
                        groupFactory = new GroupFactoryB();
                    }
                    // The entry's start is this item's startDelay shifted by itemIndexOffset,
                    // which an enclosing sequential set advances for each sibling.
                    groupFactory.entries.add(new AnimationEntry(this.startDelay + itemIndexOffset, this.duration, this.repeatCount, this.repeatMode, (NamedItem) node));
                    target.put(((GroupItemB) node).name, groupFactory);
                } else if (node instanceof GroupItemA) {
                    GroupFactoryA groupFactory2 = (GroupFactoryA) target.get(((GroupItemA) node).name);
                    if (groupFactory2 == null) {
                        groupFactory2 = new GroupFactoryA();
                    }
                    groupFactory2.entries.add(new AnimationEntry(this.startDelay + itemIndexOffset, this.duration, this.repeatCount, this.repeatMode, (NamedItem) node));
                    target.put(((GroupItemA) node).name, groupFactory2);
                } else if (node instanceof PropertyNode) {
                    PropertyFactory propertyFactory = (PropertyFactory) target.get(((PropertyNode) node).name);
                    if (propertyFactory == null) {
                        propertyFactory = new PropertyFactory();
                    }
                    propertyFactory.entries.add(new AnimationEntry(this.startDelay + itemIndexOffset, this.duration, this.repeatCount, this.repeatMode, (NamedItem) node));
                    target.put(((PropertyNode) node).name, propertyFactory);
                }
            }
        }
    }

    public String toString() {
        return "ObjectAnimator(duration=" + this.duration + ", startDelay=" + this.startDelay + ", repeatCount=" + this.repeatCount + ", repeatMode=" + this.repeatMode + ", holders=" + this.holders + ")";
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.duration) * 31;
        int withStartDelay = NodeUpdater.combineHash(this.startDelay, result, 31);
        int withRepeatCount = NodeUpdater.combineHash(this.repeatCount, withStartDelay, 31);
        int withRepeatMode = (this.repeatMode.hashCode() + withRepeatCount) * 31;
        return this.holders.hashCode() + withRepeatMode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ObjectAnimatorItem)) {
            return false;
        }
        return this.duration == ((ObjectAnimatorItem) other).duration && this.startDelay == ((ObjectAnimatorItem) other).startDelay && this.repeatCount == ((ObjectAnimatorItem) other).repeatCount && this.repeatMode == ((ObjectAnimatorItem) other).repeatMode && this.holders.equals(((ObjectAnimatorItem) other).holders);
    }
}
