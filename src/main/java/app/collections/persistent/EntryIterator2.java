/*
 * Steps through a flat buffer of alternating keys and values two slots at a time, wrapping each
 * pair in a BuilderMapEntry tied to the parent EntryIterator.
 */
package app.collections.persistent;

public final class EntryIterator2 extends PersistentIteratorNode {
    public final EntryIterator parent;

    public EntryIterator2(EntryIterator entryIterator) {
        super(0);
        this.parent = entryIterator;
    }

    @Override
    public final Object next() {
        int i = this.index;
        this.index = i + 2;
        Object[] objArr = this.buffer;
        return new BuilderMapEntry(this.parent, objArr[i], objArr[i + 1]);
    }
}
