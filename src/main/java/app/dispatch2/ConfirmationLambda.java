/*
 * Stores the arguments of one of two navigation-route composables so the Compose runtime can call
 * it again with a Composer. Both routes take the same NavController, two NavBackStackEntry values
 * and a StationMapViewModel; kind only selects which one invoke calls.
 */
package app.dispatch2;

import androidx.compose.runtime.Composer;

import app.filter2.FilterComposables;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConfirmationLambda implements Function2 {
    public final int kind;
    public final NavController request;
    public final NavBackStackEntry onConfirm;
    public final NavBackStackEntry onCancel;
    public final StationMapViewModel details;
    /**
     * The caller's change bitmask; invoke sets bit 1 before updateChangedFlags, so a stored 4 is
     * sent as 5.
     */
    public final int changedFlags;

    public ConfirmationLambda(NavController navController, NavBackStackEntry navBackStackEntry, NavBackStackEntry navBackStackEntry2, StationMapViewModel stationMapViewModel, int i, int i2) {
        this.kind = i2;
        this.request = navController;
        this.onConfirm = navBackStackEntry;
        this.onCancel = navBackStackEntry2;
        this.details = stationMapViewModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 calls CheckoutRoute; every other kind, not just 1, calls FilterDateToRoute. The
        // Integer argument is only cast and null-checked, and its value is not used.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                InvoiceComposables.CheckoutRoute(this.request, this.onConfirm, this.onCancel, this.details, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                FilterComposables.FilterDateToRoute(this.request, this.onConfirm, this.onCancel, this.details, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
