/*
 * List iterator over a NestedCollection's delegate list. Every operation first calls
 * validateIterator, then forwards to the wrapped ListIterator held by the superclass.
 */
package app.ui2;

import java.util.List;
import java.util.ListIterator;

public final class ListIteratorWrapper extends LocaleFormatterB implements ListIterator {
    public final NestedCollection owner;

    public ListIteratorWrapper(NestedCollection nestedCollection) {
        super(nestedCollection);
        this.owner = nestedCollection;
    }

    /**
     * Starts the wrapped iterator at index i of the owner's delegate, which must be a List. An
     * index outside 0..size makes listIterator throw IndexOutOfBoundsException.
     */
    public ListIteratorWrapper(NestedCollection nestedCollection, int i) {
        super(nestedCollection, ((List) nestedCollection.delegate).listIterator(i));
        this.owner = nestedCollection;
    }

    @Override
    public final void add(Object obj) {
        NestedCollection nestedCollection = this.owner;
        // Read before the insert, so wasEmpty reflects the state before add. putIntoRoot runs only
        // when this add started from an empty collection, and not at all if validation or the add
        // throws.
        boolean wasEmpty = nestedCollection.isEmpty();
        validateIterator();
        ((ListIterator) this.delegateIterator).add(obj);
        if (wasEmpty) {
            nestedCollection.putIntoRoot();
        }
    }

    @Override
    public final boolean hasPrevious() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).nextIndex();
    }

    @Override
    public final Object previous() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).previous();
    }

    @Override
    public final int previousIndex() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        validateIterator();
        ((ListIterator) this.delegateIterator).set(obj);
    }
}
