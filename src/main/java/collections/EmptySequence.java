/*
 * Provides a single shared empty Sequence whose iterator yields nothing and whose a method returns
 * the same empty instance.
 */
package collections;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.Sequence;

/** Empty sequence singleton */
public final class EmptySequence implements Sequence, DropTakeSequence {
    public static final EmptySequence EMPTY = new EmptySequence();

    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    /**
     * Ignores n, so any value, even a negative one, yields EMPTY.
     */
    public final Sequence a(int n) {
        return EMPTY;
    }
}
