/*
 * Turns a tap on a list entry into a country selection. When invoked, it reads the Country at its
 * fixed index in the list and passes it to the selection callback. It then launches a coroutine in
 * the given scope that runs a CountryLoader built on the sheet state. The callback always runs
 * first, and invoke returns without waiting for the coroutine.
 */
package app.country;

import androidx.compose.material3.SheetState;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ItemSelectAction implements Function0 {
    public final List items;
    public final int index;
    public final Function1 onSelect;
    public final CoroutineScope scope;
    public final SheetState state;

    public ItemSelectAction(List list, int i, Function1 function1, CoroutineScope scope, SheetState state) {
        this.items = list;
        this.index = i;
        this.onSelect = function1;
        this.scope = scope;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // An index outside the list makes List.get throw before the callback or coroutine runs,
        // and an element that is not a Country fails the cast.
        Country country = (Country) this.items.get(this.index);
        this.onSelect.invoke(country);
        // Default start schedules the loader right away, and launch returns its Job without
        // suspending, so invoke finishes at once.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CountryLoader(this.state, null));
        return Unit.INSTANCE;
    }
}
