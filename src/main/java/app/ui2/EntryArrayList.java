package app.ui2;

import app.ui3.RetryScreenKt;
import java.util.Objects;

/**
 * Single-element list view over an array of alternating keys and values.
 */
public final class EntryArrayList extends ImmutableList {

    public final transient Object[] array;
    public final transient int offset;
    public final transient int length;

    public EntryArrayList(int offset, Object[] array) {
        this.array = array;
        this.offset = offset;
        // The length is always 1, whatever the array length.
        this.length = 1;
    }

    @Override // app.ui2.ImmutableList
    public final Object get(int index) {
        // Any index other than 0 is rejected, because the length is 1.
        RetryScreenKt.checkElementIndex(index, this.length);
        // Keys and values alternate in the array; the offset picks one of them.
        Object obj = this.array[(index + index) + this.offset];
        // A null slot throws here rather than being returned; for example, offset 1 at index 0
        // reads array[1].
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return this.length;
    }
}
