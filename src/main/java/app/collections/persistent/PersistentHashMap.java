/*
 * Immutable hash map made of a TrieNode root and a cached entry count. Lookups hash the key, with
 * null hashing to 0, and search the trie starting at shift 0. put asks the root for an updated
 * trie and returns either this same instance or a new map. Entry, key and value views wrap this
 * map rather than copying it.
 */
package app.collections.persistent;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.AbstractMap;

import budget.ByteBudget;

import mutation.MutationCallback;

public class PersistentHashMap extends AbstractMap {
    /**
     * Shared empty map, built on the empty trie with a size of 0.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(TrieNode.EMPTY, 0);
    public final TrieNode root;
    public final int size;

    public PersistentHashMap(TrieNode trieNode, int i) {
        this.root = trieNode;
        this.size = i;
    }

    @Override // kotlin.collections.AbstractMap
    public final Set getEntries() {
        return new EntrySetView(this, 0);
    }

    @Override // kotlin.collections.AbstractMap, java.util.Map
    public boolean containsKey(Object obj) {
        return this.root.containsKey(obj == null ? 0 : obj.hashCode(), 0, obj);
    }

    @Override // kotlin.collections.AbstractMap
    public final Set getKeys() {
        return new EntrySetView(this, 1);
    }

    @Override // kotlin.collections.AbstractMap
    public final int getSize() {
        return this.size;
    }

    @Override // kotlin.collections.AbstractMap
    public final Collection getValues() {
        return new PersistentValuesView(this, 0);
    }

    public final PersistentHashMap put(Object obj, MutationCallback mutationCallback) {
        ByteBudget byteBudget = this.root.put(obj, obj == null ? 0 : obj.hashCode(), 0, mutationCallback);
        // When root.put returns null, this map is returned unchanged. Otherwise the size is
        // adjusted by the reported delta; for example, size 3 with a sizeDelta of 1 gives a new
        // map of size 4.
        return byteBudget == null ? this : new PersistentHashMap((TrieNode) byteBudget.node, this.size + byteBudget.sizeDelta);
    }

    @Override // kotlin.collections.AbstractMap, java.util.Map
    public Object get(Object obj) {
        return this.root.get(obj == null ? 0 : obj.hashCode(), 0, obj);
    }
}
