/*
 * BuilderIterator over a PersistentMap that adds nothing and passes the map and its per-level node
 * iterators straight to the superclass.
 */
package app.collections.persistent;

import builders.PersistentMap;

public final class MapEntryIterator extends BuilderIterator {
    public MapEntryIterator(PersistentMap persistentMap, PersistentIteratorNode[] persistentIteratorNodeArr) {
        super(persistentMap, persistentIteratorNodeArr);
    }
}
