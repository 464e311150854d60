/*
 * Captures the arguments of one of two composable calls and replays them when the Compose runtime
 * calls invoke with a Composer and an Integer. The two constructors store different types in the
 * same shared Object and Function fields, and kind records which constructor was used. invoke
 * casts those fields back according to kind, so the kind and the stored types must agree or the
 * casts fail. Both branches return Unit.
 */
package app.contractdetails;

import app.ui2.StationComposables;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import work.result.ScreenState;


import app.ui.map.SyncState;

import app.charging2.StationDetail;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposition lambda: calls the contract details content (kind 0) or the
// charge point panel (kind 1) with its captured arguments.
public final class ActionInvoker implements Function2 {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke treats any value other than 0
     * as the second call.
     */
    public final int kind;
    public final ScreenState screenState;
    public final boolean flag;
    public final Function0 onAction;
    public final Function0 onSecondaryAction;
    public final Function0 onTertiaryAction;
    /**
     * Shared slot: a Function0 for kind 0 and PaddingValues for kind 1. The next three fields
     * follow the same pattern, holding Function0 for kind 0 and SyncState, StationDetail and List
     * for kind 1.
     */
    public final Object paddingOrAction;
    public final Object syncStateOrAction;
    public final Object stationOrAction;
    public final Object itemsOrAction;
    /**
     * Holds a Function0 for kind 0 and a Function1 for kind 1. modifierOrCallback likewise holds
     * the Modifier for kind 0 and a second Function1 for kind 1.
     */
    public final Function callback;
    public final Object modifierOrCallback;
    /**
     * The caller's changed-flags value, replayed with bit 0 set on every invoke.
     */
    public final int changedFlags;

    public ActionInvoker(ScreenState screenState, boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Modifier modifier, int i) {
        this.kind = 0;
        this.screenState = screenState;
        this.flag = z;
        this.onAction = function0;
        this.onSecondaryAction = function02;
        this.onTertiaryAction = function03;
        this.paddingOrAction = function04;
        this.syncStateOrAction = function05;
        this.stationOrAction = function06;
        this.itemsOrAction = function07;
        this.callback = function08;
        this.modifierOrCallback = modifier;
        this.changedFlags = i;
    }

    /**
     * screenState, flag and the three named Function0 fields keep the same types in both kinds, so
     * invoke passes them through without casts.
     */
    public ActionInvoker(PaddingValues contentPadding, SyncState syncState, StationDetail stationDetail, boolean z, List itemList, Function0 function0, Function0 function02, ScreenState screenState, Function1 function1, Function1 function12, Function0 function03, int i) {
        this.kind = 1;
        this.paddingOrAction = contentPadding;
        this.syncStateOrAction = syncState;
        this.stationOrAction = stationDetail;
        this.flag = z;
        this.itemsOrAction = itemList;
        this.onAction = function0;
        this.onSecondaryAction = function02;
        this.screenState = screenState;
        this.callback = function1;
        this.modifierOrCallback = function12;
        this.onTertiaryAction = function03;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function0 function04 = (Function0) this.paddingOrAction;
                Function0 function05 = (Function0) this.syncStateOrAction;
                Function0 function06 = (Function0) this.stationOrAction;
                Function0 function07 = (Function0) this.itemsOrAction;
                Function0 function08 = (Function0) this.callback;
                Modifier modifier = (Modifier) this.modifierOrCallback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is OR-ed in before updateChangedFlags; for example, stored flags of 6
                // become 7.
                int s = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ContractDetailsComposablesKt.showContractDetailsContent(this.screenState, this.flag, this.onAction, this.onSecondaryAction, this.onTertiaryAction, function04, function05, function06, function07, function08, modifier, composer, s);
                return Unit.INSTANCE;
            default:
                PaddingValues contentPadding = (PaddingValues) this.paddingOrAction;
                SyncState syncState = (SyncState) this.syncStateOrAction;
                StationDetail stationDetail = (StationDetail) this.stationOrAction;
                List itemList = (List) this.itemsOrAction;
                Function1 function1 = (Function1) this.callback;
                Function1 function12 = (Function1) this.modifierOrCallback;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int s2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Arguments are passed back in the same order this kind's constructor received
                // them, followed by the Composer and the updated flags.
                StationComposables.ChargePointPanel(contentPadding, syncState, stationDetail, this.flag, itemList, this.onAction, this.onSecondaryAction, this.screenState, function1, function12, this.onTertiaryAction, composer2, s2);
                return Unit.INSTANCE;
        }
    }
}
