/*
 * A read-only Map holding one key-value pair, the key at keysAndValues[0] and the value at
 * keysAndValues[1]. The kind field picks between two families of views. Kind 0 uses
 * ImmutableEntrySet, ImmutableMapKeySet and EntryArrayList; any other kind uses EntrySetView,
 * KeySetView and StridedEntryList. Views are built on first request and kept in the three cache
 * fields, so repeated calls return the same object. Lookups, equality, hashing and printing all go
 * through get and entrySet, and clear, put, putAll and remove all throw
 * UnsupportedOperationException.
 */
package app.ui2;

import app.ui3.EntrySetView;
import app.ui3.ImmutableListBase;
import app.ui3.KeySetView;
import app.ui3.SetHashing;
import app.ui3.StridedEntryList;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableSingletonMap implements Map, Serializable {
    /**
     * Only 0 is tested; every other value selects the app.ui3 views, while get, size and isEmpty
     * answer the same either way.
     */
    public final int kind;
    /**
     * get reads slots 0 and 1 without a bounds check, so the array needs at least two elements.
     */
    public final transient Object[] keysAndValues;
    /**
     * Filled by the first entrySet or hashCode call; the field is typed AbstractCollection, so
     * each read casts it to the class its kind created.
     */
    public transient AbstractCollection entrySetCache;
    /**
     * Filled by the first keySet call with a set whose keys list starts at offset 0.
     */
    public transient AbstractCollection keySetCache;
    /**
     * Shared by values and containsValue; both build a list at offset 1, so whichever runs first
     * creates the object the other reuses.
     */
    public transient AbstractCollection valuesCache;

    public ImmutableSingletonMap(int kind, Object[] keysAndValues) {
        this.kind = kind;
        this.keysAndValues = keysAndValues;
    }

    @Override // java.util.Map
    public final void clear() {
        // Both branches throw, whatever the kind.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        // Routed through get, so a null argument and any key other than the stored one both give
        // false.
        switch (this.kind) {
            case 0:
                return get(obj) != null;
            default:
                return get(obj) != null;
        }
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        switch (this.kind) {
            case 0:
                // Offset 1 makes list index 0 read keysAndValues[(0 + 0) + 1], the value, so
                // containsValue checks only that one slot.
                ImmutableList immutableList = (EntryArrayList) this.valuesCache;
                if (immutableList == null) {
                    immutableList = new EntryArrayList(1, this.keysAndValues);
                    this.valuesCache = immutableList;
                }
                return immutableList.contains(obj);
            default:
                // For non-zero kinds the cached object is a StridedEntryList, and the same offset
                // 1 selects the value.
                ImmutableListBase listBase = (StridedEntryList) this.valuesCache;
                if (listBase == null) {
                    listBase = new StridedEntryList(1, this.keysAndValues);
                    this.valuesCache = listBase;
                }
                return listBase.contains(obj);
        }
    }

    @Override // java.util.Map
    public final Set entrySet() {
        switch (this.kind) {
            case 0:
                // Built once, holding this map and the backing array, then reused by hashCode and
                // toString.
                ImmutableEntrySet immutableEntrySet = (ImmutableEntrySet) this.entrySetCache;
                if (immutableEntrySet == null) {
                    immutableEntrySet = new ImmutableEntrySet(this, this.keysAndValues);
                    this.entrySetCache = immutableEntrySet;
                }
                return immutableEntrySet;
            default:
                EntrySetView entrySetView = (EntrySetView) this.entrySetCache;
                if (entrySetView == null) {
                    entrySetView = new EntrySetView(this, this.keysAndValues);
                    this.entrySetCache = entrySetView;
                }
                return entrySetView;
        }
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj == this) {
                    return true;
                }
                // Two maps are equal when their entry sets are equal, so any Map with the same
                // single pair matches, whatever its class.
                return (obj instanceof Map) && entrySet().equals(((Map) obj).entrySet());
            default:
                if (obj == this) {
                    return true;
                }
                return (obj instanceof Map) && entrySet().equals(((Map) obj).entrySet());
        }
    }

    @Override // java.util.Map
    public final Object get(Object obj) {
        Object fallback;
        Object result;
        Object match;
        switch (this.kind) {
            case 0:
                // A null key skips the array entirely and yields null.
                if (obj == null) {
                    fallback = null;
                    result = null;
                } else {
                    Object storedKey = this.keysAndValues[0];
                    // A null stored key throws NullPointerException here, before any comparison.
                    Objects.requireNonNull(storedKey);
                    // The stored key's equals decides the match: with keysAndValues = {"a", 1},
                    // get("a") returns 1 and get("b") returns null.
                    if (storedKey.equals(obj)) {
                        match = this.keysAndValues[1];
                        Objects.requireNonNull(match);
                    } else {
                        match = null;
                    }
                    result = match;
                    fallback = null;
                }
                // On a miss both result and fallback are null, so the caller sees null.
                return result == null ? fallback : result;
            default:
                if (obj == null) {
                    fallback = null;
                    result = null;
                } else {
                    Object onlyKey = this.keysAndValues[0];
                    // getClass() serves as the null check here, throwing NullPointerException just
                    // as requireNonNull does in the kind 0 branch.
                    onlyKey.getClass();
                    if (onlyKey.equals(obj)) {
                        // A null value slot also throws, through the getClass() call below.
                        match = this.keysAndValues[1];
                        match.getClass();
                    } else {
                        match = null;
                    }
                    result = match;
                    fallback = null;
                }
                return result == null ? fallback : result;
        }
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object obj, Object defaultValue) {
        switch (this.kind) {
            case 0:
                // The default comes back for a null key and for any key other than the stored one,
                // since get answers null in both cases.
                Object value = get(obj);
                return value != null ? value : defaultValue;
            default:
                Object mapped = get(obj);
                return mapped != null ? mapped : defaultValue;
        }
    }

    @Override // java.util.Map
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                ImmutableEntrySet immutableEntrySet = (ImmutableEntrySet) this.entrySetCache;
                if (immutableEntrySet == null) {
                    immutableEntrySet = new ImmutableEntrySet(this, this.keysAndValues);
                    this.entrySetCache = immutableEntrySet;
                }
                // Kind 0 leaves the entry set hashing to SetHashing.compute.
                return SetHashing.compute(immutableEntrySet);
            default:
                EntrySetView entrySetView = (EntrySetView) this.entrySetCache;
                if (entrySetView == null) {
                    entrySetView = new EntrySetView(this, this.keysAndValues);
                    this.entrySetCache = entrySetView;
                }
                // Sums the entries' hash codes, counting a null entry as 0, as the Map contract
                // requires; with one entry the result is that entry's hash.
                int hash = 0;
                for (Object obj : entrySetView) {
                    hash += obj != null ? obj.hashCode() : 0;
                }
                return hash;
        }
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                // Always false, since the map always holds exactly one pair.
                return false;
            default:
                return false;
        }
    }

    @Override // java.util.Map
    public final Set keySet() {
        switch (this.kind) {
            case 0:
                ImmutableMapKeySet immutableMapKeySet = (ImmutableMapKeySet) this.keySetCache;
                if (immutableMapKeySet == null) {
                    // Offset 0 makes the keys list's only element keysAndValues[0].
                    immutableMapKeySet = new ImmutableMapKeySet(this, new EntryArrayList(0, this.keysAndValues));
                    this.keySetCache = immutableMapKeySet;
                }
                return immutableMapKeySet;
            default:
                KeySetView keySetView = (KeySetView) this.keySetCache;
                if (keySetView == null) {
                    keySetView = new KeySetView(this, new StridedEntryList(0, this.keysAndValues));
                    this.keySetCache = keySetView;
                }
                return keySetView;
        }
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object value) {
        switch (this.kind) {
            case 0:
                // Both branches throw; the map is never modified.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Map
    public final int size() {
        switch (this.kind) {
            case 0:
                // Hard-coded to 1 rather than derived from the array length.
                return 1;
            default:
                return 1;
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 0: {
                int size = 1;
                // Initial capacity is 8 characters per entry, capped at 1073741824 (2^30); with
                // one entry the builder starts at 8 and grows as needed.
                StringBuilder builder = new StringBuilder((int)Math.min(size * 8L, 1073741824L));
                builder.append('{');
                boolean isFirst = true;
                // isFirst puts ", " only between entries; for key "a" and value 1 the output is
                // {a=1}.
                for (Map.Entry entry : (Iterable<Map.Entry>) (ImmutableEntrySet) entrySet()) {
                    if (!isFirst) {
                        builder.append(", ");
                    }
                    builder.append(entry.getKey());
                    builder.append('=');
                    builder.append(entry.getValue());
                    isFirst = false;
                }
                builder.append('}');
                return builder.toString();
            }
            default: {
                int size = 1;
                // Same sizing and format as the kind 0 branch; only the entry set class differs.
                StringBuilder builder = new StringBuilder((int)Math.min(size * 8L, 1073741824L));
                builder.append('{');
                boolean isFirst = true;
                for (Map.Entry entry : (Iterable<Map.Entry>) (EntrySetView) entrySet()) {
                    if (!isFirst) {
                        builder.append(", ");
                    }
                    builder.append(entry.getKey());
                    builder.append('=');
                    builder.append(entry.getValue());
                    isFirst = false;
                }
                builder.append('}');
                return builder.toString();
            }
        }
    }

    @Override // java.util.Map
    public final Collection values() {
        switch (this.kind) {
            case 0:
                // Same cached list that containsValue uses; offset 1 exposes the value slot.
                EntryArrayList entryArrayList = (EntryArrayList) this.valuesCache;
                if (entryArrayList == null) {
                    entryArrayList = new EntryArrayList(1, this.keysAndValues);
                    this.valuesCache = entryArrayList;
                }
                return entryArrayList;
            default:
                StridedEntryList stridedEntryList = (StridedEntryList) this.valuesCache;
                if (stridedEntryList == null) {
                    stridedEntryList = new StridedEntryList(1, this.keysAndValues);
                    this.valuesCache = stridedEntryList;
                }
                return stridedEntryList;
        }
    }
}
