/*
 * Replays a route composable from values stored at construction each time it is invoked. Each
 * branch sets the lowest bit of the stored mask before updateChangedFlags, so the route always
 * runs rather than skipping. The incoming int is only cast-checked.
 */
package app.transactions2;

import app.filter3.FilterNavigationKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.navigation.NavBackStackEntry;

/**
 * Kind 0 shows the transactions list and any other kind shows filterRoute, with the same controller,
 * back-stack entries and view model.
 */
public final class RouteOverlayContent implements Function2 {
    public final int kind;
    public final NavController navigator;
    /**
     * topBar and bottomBar are both NavBackStackEntry values and reach the callee in that order.
     * Swapping them still compiles, so keep the constructor order.
     */
    public final NavBackStackEntry topBar;
    public final NavBackStackEntry bottomBar;
    public final TransactionsViewModel content;
    public final int changedFlags;

    /**
     * Constructor order is controller, first entry, second entry, view model, mask, then kind.
     */
    public RouteOverlayContent(NavController navController, NavBackStackEntry navBackStackEntry, NavBackStackEntry navBackStackEntry2, TransactionsViewModel transactionsViewModel, int i, int i2) {
        this.kind = i2;
        this.navigator = navController;
        this.topBar = navBackStackEntry;
        this.bottomBar = navBackStackEntry2;
        this.content = transactionsViewModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The mask used here comes from changedFlags; the second argument only had its
                // type checked.
                TransactionsRoutes.TransactionsRoute(this.navigator, this.topBar, this.bottomBar, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                FilterNavigationKt.filterRoute(this.navigator, this.topBar, this.bottomBar, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
