/*
 * Content lambda for the map search screen. On each run it reads the loading, results and
 * more-results states, builds or reuses two click handlers through the composer's remember slots,
 * and passes everything to SearchComponents.SearchScreen at full width. The first handler is a
 * TransactionsActionLambda over the selection, scope and sheet. The second is a ClearActionRunner.
 * Each handler is rebuilt only when a value it captures changes, so the screen gets the same
 * callback instances across recompositions.
 */
package app.map3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;


import app.transactions2.TransactionsActionLambda;

import app.selection.MapSelectionState;

import app.filter.QuickFilterState;

import places.PlaceResult;

import kotlinx.coroutines.CoroutineScope;

import app.ui.DraggableSheetState;

import app.ui2.SearchComponents;

import work.result.ScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/**
 * Implemented as a Function2 of (Composer, changed mask) so it can be passed as composable
 * content. The fields are the values captured when it was built.
 */
public final class ScreenContent implements Function2 {
    public final boolean isSearchActive;
    public final FullName route;
    public final MapSelectionState proxy;
    public final CoroutineScope scope;
    public final DraggableSheetState sheetState;
    public final PlaceResult selectedPlace;
    public final Function0 onBack;
    public final Function0 onClear;
    public final Function1 onQueryChanged;
    public final Function1 onSubmit;
    public final String query;
    public final QuickFilterState filters;
    public final boolean hasFavorites;
    public final ScreenState screenState;
    public final Function0 onSearch;
    public final Function1 onSelect;
    public final ChargeLevel options;
    public final State isLoading;
    public final State hasResults;
    public final State hasMore;
    public final State showEmpty;

    public ScreenContent(boolean isSearchActive, FullName route, MapSelectionState proxy, CoroutineScope scope, DraggableSheetState sheetState, PlaceResult selectedPlace, Function0 onBack, Function0 onClear, Function1 onQueryChanged, Function1 onSubmit, String query, QuickFilterState filters, boolean hasFavorites, ScreenState screenState, Function0 onSearch, Function1 onSelect, ChargeLevel options, State isLoading, State hasResults, State hasMore, State showEmpty) {
        this.isSearchActive = isSearchActive;
        this.route = route;
        this.proxy = proxy;
        this.scope = scope;
        this.sheetState = sheetState;
        this.selectedPlace = selectedPlace;
        this.onBack = onBack;
        this.onClear = onClear;
        this.onQueryChanged = onQueryChanged;
        this.onSubmit = onSubmit;
        this.query = query;
        this.filters = filters;
        this.hasFavorites = hasFavorites;
        this.screenState = screenState;
        this.onSearch = onSearch;
        this.onSelect = onSelect;
        this.options = options;
        this.isLoading = isLoading;
        this.hasResults = hasResults;
        this.hasMore = hasMore;
        this.showEmpty = showEmpty;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        int intValue = ((Integer) b).intValue();
        // The first argument is false only when the low two bits of the mask are exactly 2; for
        // example, mask 2 lets the composer skip, while mask 3 or 0 runs the body. Bit 0 becomes
        // the second argument.
        if (composer.shouldExecute((intValue & 3) != 2, (intValue & 1) != 0 ? 1 : 0)) {
            // Reading these States inside the group subscribes this lambda to them, so a change in
            // loading, results or paging state recomposes it.
            boolean booleanValue = ((Boolean) this.isLoading.getValue()).booleanValue();
            // hasResults is kept as a State because ClearActionRunner needs the State itself and
            // reads it on click. The Boolean copy is only for SearchScreen.
            State state = this.hasResults;
            boolean booleanValue2 = ((Boolean) state.getValue()).booleanValue();
            boolean booleanValue3 = ((Boolean) this.hasMore.getValue()).booleanValue();
            Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            MapSelectionState proxy = this.proxy;
            boolean changed = composer.changed(proxy);
            CoroutineScope coroutineScope = this.scope;
            boolean changed2 = composer.changedInstance(coroutineScope) | changed;
            DraggableSheetState sheetState = this.sheetState;
            boolean changed3 = composer.changed(sheetState) | changed2;
            // Remember slots are read by position. The sheet action must be fetched before the
            // clear action, and neither block may be skipped conditionally, or the cached objects
            // would be swapped.
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The object is rebuilt when proxy, scope or sheet changed, or on first composition,
            // when the slot still holds the Empty marker.
            if (changed3 || rememberedValue == empty) {
                rememberedValue = new TransactionsActionLambda(proxy, coroutineScope, sheetState, 5);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 sheetAction = (Function0) rememberedValue;
            // The clear action is keyed on scope, sheet, selectedPlace, onBack and proxy.
            // hasResults and showEmpty are not keys, since the runner reads them as States when
            // invoked.
            boolean changed4 = composer.changedInstance(coroutineScope) | composer.changed(sheetState);
            PlaceResult selectedPlace = this.selectedPlace;
            boolean changed5 = changed4 | composer.changedInstance(selectedPlace);
            Function0 value = this.onBack;
            boolean changed6 = changed5 | composer.changed(value) | composer.changed(proxy);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed6 || rememberedValue2 == empty) {
                // The runner receives onBack as its callback; onClear is passed straight to
                // SearchScreen instead.
                ClearActionRunner clearAction = new ClearActionRunner(coroutineScope, selectedPlace, value, proxy, state, sheetState, this.showEmpty);
                composer.updateRememberedValue(clearAction);
                rememberedValue2 = clearAction;
            }

            SearchComponents.SearchScreen(this.isSearchActive, booleanValue, booleanValue2, booleanValue3, this.route, sheetAction, (Function0) rememberedValue2, this.onClear, this.onQueryChanged, this.onSubmit, this.query, selectedPlace, this.filters, this.hasFavorites, proxy, this.screenState, this.onSearch, this.onSelect, this.options, fillModifier, null, composer, 0);
        } else {
            // When skipping, the UI emitted earlier stays in place and no State is read, so no
            // subscriptions change.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
