/*
 * Classifies a lazy-list position by type: it unboxes the index, compares it with visibleCount and
 * returns one of two fixed strings; mode 0 and every other mode value follow identical steps.
 */
package app.stations.search;

import app.charging4.StationPreview;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Content-type factory for lazy list items.
 *
 * Maps a list position to one of two content types:
 *  • index < visibleCount  -> "MapStationListItem"  (a station row)
 *  • other                 -> "expandCollapseButton"
 */
public final class ContentTypeMapper implements Function1 {
    public final int mode;
    public final int visibleCount;
    public final List items;

    public ContentTypeMapper(int visibleCount, int mode, List items) {
        this.mode = mode;
        this.visibleCount = visibleCount;
        this.items = items;
    }

    @Override
    public Object invoke(Object p1) {
        switch (mode) {
            case 0: {
                // p1 must be a Number, or the cast throws; its int value is the position being
                // classified.
                int index = ((Number) p1).intValue();
                Object r;
                // With visibleCount 3, index 2 yields the station type and index 3 the button
                // type; a negative index also counts as below visibleCount and reaches the lookup.
                if (index < visibleCount) {
                    // The lookup needs an index within items and an element that is a
                    // StationPreview, or it throws, even though only the string is returned.
                    StationPreview item = (StationPreview) items.get(index);
                    r = "MapStationListItem";
                } else {
                    r = "expandCollapseButton";
                }
                return r;
            }
            default: {
                int index = ((Number) p1).intValue();
                Object r;
                if (index < visibleCount) {
                    StationPreview item = (StationPreview) items.get(index);
                    r = "MapStationListItem";
                } else {
                    r = "expandCollapseButton";
                }
                return r;
            }
        }
    }
}
