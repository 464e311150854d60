/*
 * Read-only list of ByteString options paired with an int trie, the type that
 * BufferedSource.select takes. get and getSize read the array directly. contains, indexOf and
 * lastIndexOf return false or -1 for any argument that is not a ByteString, and otherwise delegate
 * to the inherited list search.
 */
package app.io;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

public final class Options extends AbstractList implements RandomAccess {
    public static final int ZERO;
    public final ByteString[] byteStrings;
    public final int[] trie;

    static {
        ZERO = 0;
    }

    /**
     * Both arrays are kept as given; nothing here checks that the trie matches byteStrings.
     */
    public Options(ByteString[] byteStrings, int[] trie) {
        this.byteStrings = byteStrings;
        this.trie = trie;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) obj);
    }

    @Override
    public final Object get(int i) {
        return this.byteStrings[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) obj);
    }

    @Override
    public final int getSize() {
        return this.byteStrings.length;
    }
}
