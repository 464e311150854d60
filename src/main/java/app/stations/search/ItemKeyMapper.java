package app.stations.search;

import app.login.LazyItemKeys;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Key function for lazy list items.
 *
 * A visible item's key comes from the key function, or is its index when
 * that yields null; the slot after the visible items gets a fixed key for
 * the expand button.
 */
public final class ItemKeyMapper implements Function1 {
    public final int mode;
    public final int visibleCount;
    public final Function2 itemKeyFn;
    public final List items;

    public ItemKeyMapper(int visibleCount, int mode, List items, Function2 itemKeyFn) {
        this.mode = mode;
        this.visibleCount = visibleCount;
        this.itemKeyFn = itemKeyFn;
        this.items = items;
    }

    @Override
    public Object invoke(Object p1) {
        // The modes differ only in the key used for the slot past the visible items: mode 0 uses
        // the nearby-stations key, and any other mode uses the favorites key.
        switch (mode) {
            case 0: {
                int index = ((Number) p1).intValue();
                Object r;
                // Requires visibleCount <= items.size(), or get throws. itemKeyFn must be a
                // LazyItemKeys, or the cast fails.
                if (index < visibleCount) {
                    Object key = ((LazyItemKeys) itemKeyFn).invoke(index, items.get(index));
                    // A null key falls back to the boxed index, e.g. 3 becomes Integer 3, which
                    // never equals either string key.
                    r = key != null ? key : index;
                } else {
                    r = "expand-nearby-stations";
                }
                return r;
            }
            default: {
                int index = ((Number) p1).intValue();
                Object r;
                if (index < visibleCount) {
                    Object key = ((LazyItemKeys) itemKeyFn).invoke(index, items.get(index));
                    r = key != null ? key : index;
                } else {
                    r = "expand-favorites";
                }
                return r;
            }
        }
    }
}
