/*
 * A one-element key set view over ImmutableSingletonMap. Membership asks the map for a value,
 * while iteration and copying go through the keys list it was built with.
 */
package app.ui2;

import java.util.Iterator;

public final class ImmutableMapKeySet extends ImmutableCollection {
    public final transient ImmutableSingletonMap map;
    public final transient EntryArrayList keys;

    public ImmutableMapKeySet(ImmutableSingletonMap map, EntryArrayList keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override // app.ui2.ImmutableCollection
    public final int copyInto(int offset, Object[] array) {
        return this.keys.copyInto(offset, array);
    }

    @Override // app.ui2.ImmutableCollection
    public final boolean contains(Object obj) {
        // A key counts as present only when get returns non-null for it, so a null argument is
        // never reported as contained.
        return this.map.get(obj) != null;
    }

    @Override // app.ui2.ImmutableCollection, java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return this.keys.listIterator(0);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        // Fixed at 1 to match the single pair the map holds; it is not read from keys.
        return 1;
    }
}
