/*
 * Bundles the arguments of one of three Compose screens so the runtime can call it again with a
 * Composer. invoke switches on kind: 0 calls ListScreens.InvoicesScreen, 1 calls
 * ListScreens.TransactionsContent, and any other value calls StationSheetKt.StationListSheet.
 * Generic Object fields let one class carry all three argument sets, so the constructor must match
 * the kind: the first for 0 and 1, the second for 2.
 */
package app.dispatch2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.filter2.ComposeDataHolder;
import app.filter3.FilterState;

import app.map3.StationActionHandler;

import app.stations.search.StationListsState;
import app.stations.search.StationSheetKt;

import androidx.paging.compose.LazyPagingItems;

import app.ui.DraggableSheetState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.layout.PaddingValues;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda implements Function2 {
    /**
     * 0 or 1 comes from the first constructor's last argument; the second constructor always sets
     * 2.
     */
    public final int kind;
    public final Function0 onDismiss;
    // The Object fields hold different types depending on kind; each branch casts them back.
    public final Object viewModel;
    public final Object onSelect;
    public final Object onBack;
    public final Object title;
    public final Object onRetry;
    /**
     * Passed as the modifier argument in every kind.
     */
    public final Modifier state;
    /**
     * Read as ComposeDataHolder in kind 0, FilterState in kind 1 and DraggableSheetState in kind
     * 2.
     */
    public final Object repository;

    /**
     * Meant for kinds 0 and 1: the paging list goes to viewModel, the Object to repository, and
     * the two Function1 values to onSelect and onBack. Passing 2 here would make invoke cast a
     * LazyPagingItems to LazyListState and throw ClassCastException.
     */
    public ContentLambda(Function0 function0, LazyPagingItems transactionList, Object obj, Function1 function1, Function1 function12, String str, Function0 function02, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.onDismiss = function0;
        this.viewModel = transactionList;
        this.repository = obj;
        this.onSelect = function1;
        this.onBack = function12;
        this.title = str;
        this.onRetry = function02;
        this.state = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                LazyPagingItems transactionList = (LazyPagingItems) this.viewModel;
                ComposeDataHolder composeDataHolder = (ComposeDataHolder) this.repository;
                Function1 function1 = (Function1) this.onSelect;
                Function1 function12 = (Function1) this.onBack;
                String str = (String) this.title;
                Function0 function0 = (Function0) this.onRetry;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kinds 0 and 1 pass the constant 65 to updateChangedFlags instead of a stored
                // bitmask, so every call sends the same flags.
                ListScreens.InvoicesScreen(this.onDismiss, transactionList, composeDataHolder, function1, function12, str, function0, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
            case 1:
                LazyPagingItems transactionList2 = (LazyPagingItems) this.viewModel;
                FilterState filterState = (FilterState) this.repository;
                Function1 function13 = (Function1) this.onSelect;
                Function1 function14 = (Function1) this.onBack;
                String str2 = (String) this.title;
                Function0 function02 = (Function0) this.onRetry;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same argument order as kind 0; only repository is read as FilterState and
                // TransactionsContent is called instead.
                ListScreens.TransactionsContent(this.onDismiss, transactionList2, filterState, function13, function14, str2, function02, this.state, composer2, RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here.
            default:
                // Kind 2 stores its arguments in fields with unrelated names: onRetry holds the
                // scroll state, viewModel the content padding, repository the sheet state, onSelect the
                // handler, onBack the list state, and title a Function2.
                LazyListState intSize = (LazyListState) this.onRetry;
                PaddingValues itemPadding = (PaddingValues) this.viewModel;
                DraggableSheetState draggableSheetState = (DraggableSheetState) this.repository;
                StationActionHandler stationActionHandler = (StationActionHandler) this.onSelect;
                StationListsState stationListsState = (StationListsState) this.onBack;
                Function2 function2 = (Function2) this.title;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here the constant is 1, and onDismiss moves to seventh position, after the
                // Function2, instead of first.
                StationSheetKt.StationListSheet(intSize, itemPadding, draggableSheetState, stationActionHandler, stationListsState, function2, this.onDismiss, this.state, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds kind 2, putting each argument in the field that the default branch of invoke
     * casts it back from.
     */
    public ContentLambda(LazyListState intSize, PaddingValues itemPadding, DraggableSheetState draggableSheetState, StationActionHandler stationActionHandler, StationListsState stationListsState, Function2 function2, Function0 function0, Modifier modifier, int i) {
        this.kind = 2;
        this.onRetry = intSize;
        this.viewModel = itemPadding;
        this.repository = draggableSheetState;
        this.onSelect = stationActionHandler;
        this.onBack = stationListsState;
        this.title = function2;
        this.onDismiss = function0;
        this.state = modifier;
    }
}
