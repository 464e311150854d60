/*
 * Mutable set view over a builders.PersistentMap in which kind 0 is the entry set and any other
 * kind is the key set. Reads, clear and removals all delegate to the backing map, so a change made
 * through the view changes the map itself. Adding is rejected for both kinds. Entry iteration goes
 * through EntryIterator, while key iteration goes through a MapEntryIterator built here.
 */
package app.collections.persistent;

import java.util.Iterator;
import java.util.Map;

import kotlin.collections.AbstractMutableSet;

import builders.PersistentMap;

public final class MapView extends AbstractMutableSet {
    public final int kind;
    public final PersistentMap map;

    public MapView(int i, PersistentMap persistentMap) {
        this.kind = i;
        this.map = persistentMap;
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                // Adding is never supported. For kind 0 the cast runs first, so a non-entry
                // element throws ClassCastException instead of UnsupportedOperationException.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                // Both kinds empty the whole backing map.
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Map.Entry entry2 = entry != null ? entry : null;
                    if (entry2 != null) {
                        Object key = entry2.getKey();
                        PersistentMap persistentMap = this.map;
                        Object obj2 = persistentMap.get(key);
                        // A null result matches only when the entry's value is null and the key
                        // exists, which tells "mapped to null" apart from "absent".
                        if (obj2 == null) {
                            return entry2.getValue() == null && persistentMap.containsKey(entry2.getKey());
                        }
                        return obj2.equals(entry2.getValue());
                    }
                    return false;
                }
                return false;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new EntryIterator(this.map);
            default:
                // Key iteration uses eight NodeIterator(1) levels, each returning only the key
                // slot of a pair.
                PersistentIteratorNode[] persistentIteratorNodeArr = new PersistentIteratorNode[8];
                for (int i = 0; i < 8; i++) {
                    persistentIteratorNodeArr[i] = new NodeIterator(1);
                }
                return new MapEntryIterator(this.map, persistentIteratorNodeArr);
        }
    }

    @Override // kotlin.collections.AbstractMutableSet
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Map.Entry entry2 = entry != null ? entry : null;
                    if (entry2 != null) {
                        Object key = entry2.getKey();
                        Object value = entry2.getValue();
                        // The two-argument remove deletes the key only when it is currently mapped
                        // to this value, and its result is returned as is.
                        return this.map.remove(key, value);
                    }
                    return false;
                }
                return false;
            default:
                // Checking presence first makes the result report whether a key was removed even
                // when its mapped value was null.
                if (this.map.containsKey(obj)) {
                    this.map.remove(obj);
                    return true;
                }
                return false;
        }
    }
}
