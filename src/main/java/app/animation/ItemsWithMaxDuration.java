/*
 * Holds an ImageVector together with its named animation items and the longest duration among
 * them, computed once at construction.
 */
package app.animation;


import app.ui3.CollectionsUtilKt;

import java.util.ArrayList;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ItemsWithMaxDuration {
    public final ImageVector animator;
    public final int maxDuration;
    public final ArrayList items;

    public ItemsWithMaxDuration(ImageVector animator, ArrayList items) {
        IndexedItem maxDurationItem;
        this.animator = animator;
        this.items = items;
        // An empty list yields maxDuration 0. Otherwise a linear scan keeps the first item with
        // the largest duration: durations 300, 900, 900 give 900, taken from the second item.
        if (items.isEmpty()) {
            maxDurationItem = null;
        } else {
            maxDurationItem = (IndexedItem) items.get(0);
            int maxItemDuration = maxDurationItem.animatorSetItem.getDuration();
            int lastIndex = CollectionsUtilKt.lastIndex(items);
            for (int index = 1; index <= lastIndex; index++) {
                IndexedItem candidate = (IndexedItem) items.get(index);
                int candidateDuration = candidate.animatorSetItem.getDuration();
                if (maxItemDuration < candidateDuration) {
                    maxDurationItem = candidate;
                    maxItemDuration = candidateDuration;
                }
            }
        }
        IndexedItem it = maxDurationItem;
        this.maxDuration = it != null ? it.animatorSetItem.getDuration() : 0;
    }
}
