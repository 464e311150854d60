/*
 * Models a set of child animation items that play together or one after another. The constructor
 * computes the set's total duration once from the children. applyTo forwards each child into the
 * shared target, with a start offset that depends on the ordering. Equality and hashing use only
 * the child list and the ordering, because the duration is derived from them.
 */
package app.animation;

import app.ui3.CollectionsUtilKt;

import collection.AnimatorTarget;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class AnimatorSetItem extends AnimationItem {
    public final ArrayList childItems;
    public final int totalDuration;
    public final AnimatorOrdering ordering;

    public AnimatorSetItem(ArrayList items, AnimatorOrdering ordering) {
        this.childItems = items;
        this.ordering = ordering;
        // Example: children lasting 100, 250 and 50 give 250 for PlayTogether and 400 for
        // PlaySequentially; an empty list gives 0 in either case.
        switch (ordering) {
            case PlayTogether: {
                // Children run in parallel, so the longest child sets the duration
                AnimationItem longest;
                if (items.isEmpty()) {
                    longest = null;
                } else {
                    longest = (AnimationItem) items.get(0);
                    int longestDuration = longest.getDuration();
                    int lastIndex = CollectionsUtilKt.lastIndex(items);
                    // The scan starts at the second child and uses a strict less-than, so on a tie
                    // the earliest of the longest children is kept.
                    for (int index = 1; index <= lastIndex; index++) {
                        AnimationItem candidate = (AnimationItem) items.get(index);
                        int candidateDuration = candidate.getDuration();
                        if (longestDuration < candidateDuration) {
                            longest = candidate;
                            longestDuration = candidateDuration;
                        }
                    }
                }
                AnimationItem it = longest;
                this.totalDuration = it != null ? it.getDuration() : 0;
                return;
            }
            case PlaySequentially: {
                int durationSum = 0;
                for (Object item : items) {
                    durationSum += ((AnimationItem) item).getDuration();
                }
                this.totalDuration = durationSum;
                return;
            }
            // An ordering outside the two handled cases fails construction instead of leaving
            // totalDuration unset.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public int getDuration() {
        return this.totalDuration;
    }

    @Override
    public void applyTo(AnimatorTarget target, int factoryIndex, int itemIndexOffset) {
        switch (this.ordering) {
            // Every child receives the same starting offset.
            case PlayTogether:
                for (Object nestedAnimator : this.childItems) {
                    ((AnimationItem) nestedAnimator).applyTo(target, factoryIndex, itemIndexOffset);
                }
                break;
            // Each child starts after all earlier siblings: with durations 100, 250 and 50 and an
            // incoming offset of 0, the children get offsets 0, 100 and 350.
            case PlaySequentially:
                for (Object child : this.childItems) {
                    AnimationItem nestedAnimator2 = (AnimationItem) child;
                    nestedAnimator2.applyTo(target, factoryIndex, itemIndexOffset);
                    itemIndexOffset += nestedAnimator2.getDuration();
                }
                break;
            default:
                break;
        }
    }

    public String toString() {
        return "AnimatorSet(animators=" + this.childItems + ", ordering=" + this.ordering + ")";
    }

    public int hashCode() {
        return (this.childItems.hashCode() * 31) + this.ordering.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimatorSetItem)) {
            return false;
        }
        return this.childItems.equals(((AnimatorSetItem) other).childItems) && this.ordering == ((AnimatorSetItem) other).ordering;
    }
}
