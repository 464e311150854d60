/*
 * Read-only set view over a PersistentHashMap in which kind 0 presents entries and any other kind
 * presents keys. Iteration walks the map's root trie through a PersistentHashMapIterator fed with
 * eight per-level NodeIterators whose kind matches the view. Size is the map's cached count for
 * both kinds. Membership compares a whole entry against the map for kind 0 and only checks the key
 * otherwise.
 */
package app.collections.persistent;

import java.util.Iterator;
import java.util.Map;

import kotlin.collections.AbstractSet;

public final class EntrySetView extends AbstractSet {
    public final int kind;
    public final PersistentHashMap map;

    public EntrySetView(PersistentHashMap persistentHashMap, int i) {
        this.kind = i;
        this.map = persistentHashMap;
    }

    @Override // kotlin.collections.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                TrieNode trieNode = this.map.root;
                // Eight levels are preallocated, and all of them yield the same item type:
                // NodeIterator(0) turns each key/value pair into a BaseMapEntry.
                PersistentIteratorNode[] persistentIteratorNodeArr = new PersistentIteratorNode[8];
                for (int i = 0; i < 8; i++) {
                    persistentIteratorNodeArr[i] = new NodeIterator(0);
                }
                return new PersistentHashMapIterator(trieNode, persistentIteratorNodeArr);
            default:
                TrieNode trieNode2 = this.map.root;
                PersistentIteratorNode[] persistentIteratorNodeArr2 = new PersistentIteratorNode[8];
                for (int i2 = 0; i2 < 8; i2++) {
                    // NodeIterator(1) returns only the key of each pair, so this iterator yields
                    // keys.
                    persistentIteratorNodeArr2[i2] = new NodeIterator(1);
                }
                return new PersistentHashMapIterator(trieNode2, persistentIteratorNodeArr2);
        }
    }

    @Override // kotlin.collections.AbstractCollection
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.map.getSize();
            default:
                return this.map.getSize();
        }
    }

    @Override // kotlin.collections.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    if (entry != null) {
                        Object key = entry.getKey();
                        PersistentHashMap persistentHashMap = this.map;
                        Object obj2 = persistentHashMap.get(key);
                        // A null lookup result is ambiguous, so it matches only when the entry's
                        // value is also null and the key is really present; for example, entry (k,
                        // null) with k absent gives false.
                        if (obj2 == null) {
                            return entry.getValue() == null && persistentHashMap.containsKey(entry.getKey());
                        }
                        return obj2.equals(entry.getValue());
                    }
                    return false;
                }
                return false;
            default:
                // The key view checks the key alone, so any object, including null, is looked up
                // directly.
                return this.map.containsKey(obj);
        }
    }
}
