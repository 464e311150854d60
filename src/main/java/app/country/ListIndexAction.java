/*
 * A one-argument callback bound to a list and a mode. It unboxes its argument as an index and
 * reads that element of the list. Modes 0 to 5 discard the element and return null, while any
 * other mode casts it to StationPreview and returns a fixed string.
 */
package app.country;

import app.charging4.StationPreview;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexAction implements Function1 {
    public final int mode;
    public final List items;

    public ListIndexAction(int i, List list) {
        this.mode = i;
        this.items = list;
    }

    // Looks up the element at the given index; only the last mode yields a key.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                // The argument must be a Number, and intValue truncates a Long or Double. An index
                // outside the list makes get throw in every mode.
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
            case 1: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
            case 2: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
            case 3: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
            case 4: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
            case 5: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
            default: {
                // For example, mode 6 with argument 2 reads items.get(2) and returns
                // "stationResult" whichever station sits there.
                int index = ((Number) obj).intValue();
                // An element that is not a StationPreview throws ClassCastException here rather
                // than returning the string.
                StationPreview station = (StationPreview) this.items.get(index);
                return "stationResult";
            }
        }
    }
}
