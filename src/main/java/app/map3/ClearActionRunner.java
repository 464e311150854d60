/*
 * Decides what a clear press on the map search sheet does, testing three cases in a fixed
 * priority. If the results state is true, it launches a coroutine in the given scope that shows
 * the draggable sheet. Otherwise, if a place is selected, it calls the stored callback;
 * ScreenContent passes its onBack here. Otherwise, if the empty flag is true, it clears the map
 * selection.
 */
package app.map3;

import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import places.PlaceResult;

import app.selection.MapSelectionState;

import app.ui.DraggableSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Both State fields are kept as State objects rather than Booleans, so each invoke reads their
 * values at press time, not at construction.
 */
public final class ClearActionRunner implements Function0 {
    public final CoroutineScope scope;
    public final PlaceResult selectedPlace;
    public final Function0 onClear;
    public final MapSelectionState proxy;
    public final State hasResults;
    public final DraggableSheetState sheetState;
    public final State showEmpty;

    public ClearActionRunner(CoroutineScope coroutineScope, PlaceResult placeResult, Function0 function0, MapSelectionState proxyAdapter, State state, DraggableSheetState draggableSheetState, State state2) {
        this.scope = coroutineScope;
        this.selectedPlace = placeResult;
        this.onClear = function0;
        this.proxy = proxyAdapter;
        this.hasResults = state;
        this.sheetState = draggableSheetState;
        this.showEmpty = state2;
    }

    @Override
    public final Object invoke() {
        // The branches exclude one another. With results and a selected place both present, only
        // the sheet is shown. If no branch holds, the press does nothing.
        if (((Boolean) this.hasResults.getValue()).booleanValue()) {
            ShowDraggableSheet showSheet = new ShowDraggableSheet(this.sheetState, null);
            // launch returns at once, so invoke finishes before the sheet-showing work runs in
            // scope.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, showSheet);
        } else if (this.selectedPlace != null) {
            this.onClear.invoke();
        } else if (((Boolean) this.showEmpty.getValue()).booleanValue()) {
            this.proxy.clearSelection();
        }
        return Unit.INSTANCE;
    }
}
