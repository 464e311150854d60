/*
 * NestedCollection that adds only the RandomAccess marker and passes all four constructor
 * arguments straight to its parent.
 */
package app.ui2;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends NestedCollection implements RandomAccess {
    public RandomAccessSubList(ListRoot root, Object key, List delegate, NestedCollection parent) {
        super(root, key, delegate, parent);
    }
}
