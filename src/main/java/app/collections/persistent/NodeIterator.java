/*
 * Reads a flat buffer of alternating keys and values and advances the index by two on each call.
 * Kind 0 returns a BaseMapEntry for the pair, kind 1 returns the key, and any other kind returns
 * the value.
 */
package app.collections.persistent;

public final class NodeIterator extends PersistentIteratorNode {
    public final int kind;

    public NodeIterator(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                int i = this.index;
                this.index = i + 2;
                Object[] objArr = this.buffer;
                return new BaseMapEntry(0, objArr[i], objArr[i + 1]);
            case 1:
                int i2 = this.index;
                this.index = i2 + 2;
                return this.buffer[i2];
            default:
                int i3 = this.index;
                this.index = i3 + 2;
                return this.buffer[i3 + 1];
        }
    }
}
