/*
 * Draws one legal-document card inside a lazy list, as a composable callback that takes a composer
 * and change flags. The document is looked up by index each time the callback runs.
 * composer.shouldExecute decides whether to draw the card or skip its group.
 */
package app.list.ui;


import app.charging4.Customer;
import app.charging4.DocumentToAccept;

import app.ui3.ListFactory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class ListItemComposable implements Function2 {
    public final /* synthetic */ int index;
    public final /* synthetic */ Customer prop;
    public final /* synthetic */ List value;
    public final /* synthetic */ List variant;

    public ListItemComposable(LazyItemScope lazyItemScope, int i, List list, List list2, Customer customer) {
        this.index = i;
        this.value = list;
        this.variant = list2;
        this.prop = customer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two flag bits equal 2, for example with flags 6, the first argument is
        // false and the composer is allowed to skip.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Object item = this.value.get(this.index);
            int i = this.index;
            composer.startReplaceGroup(-1492565696);
            // The last-card test compares the index with the last index of the second list, not of
            // the list the document comes from.
            LegalDocumentScreens.DocumentCard((DocumentToAccept) item, i == ListFactory.lastIndex(this.variant), this.prop.getProvider().getName(), composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
