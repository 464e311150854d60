/*
 * Two uses share one class. Selector 0 is a predicate that checks whether a list is scrolled
 * exactly to a given item. Any other selector reports the index to a one-argument callback.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.collections.CollectionsKt;

public final class PredicateLambda implements Function0 {
    /**
     * A LazyListState for selector 0 and a Function1 otherwise; the casts in invoke depend on this
     * pairing.
     */
    public final Object target;
    public final int index;
    public final int selector;

    public PredicateLambda(int i, int i2, Object obj) {
        this.selector = i2;
        this.target = obj;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                LazyListState state = (LazyListState) this.target;
                // Example: with index 3, the result is true only when item 3 is the first visible
                // item and is not partly scrolled past the viewport start.
                LazyListItemInfo firstItem = (LazyListItemInfo) CollectionsKt.firstOrNull(state.getLayoutInfo().getVisibleItemsInfo());
                // The first visible item must be at index with its offset at the viewport start. A null
                // first item gives false instead of throwing.
                return Boolean.valueOf(firstItem != null && firstItem.getIndex() == this.index && firstItem.getOffset() == state.getLayoutInfo().getViewportStartOffset());
            default:
                ((Function1) this.target).invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
        }
    }
}
