package app.transactions2;

import app.filter3.FilterNavigationKt;

import app.ui3.QrCodeScannerScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 shows QrCodeScannerRoute and any other kind shows filterRoute, with the same controller,
 * back-stack entries and view model.
 */
public final class RouteOverlayContent implements Function2 {
    public final int kind;
    public final X2.n_2 navigator;
    public final X2.i topBar;
    public final X2.i bottomBar;
    public final TransactionsViewModel content;
    public final int changedFlags;

    /**
     * Parameter order differs from the fields: i is changedFlags and i2 is the kind. topBar and
     * bottomBar hold the two back-stack entries as given.
     */
    public RouteOverlayContent(X2.n_2 navController, X2.i navBackStackEntry, X2.i navBackStackEntry2, TransactionsViewModel transactionsViewModel, int i, int i2) {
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
                E0.q_2 composer = (E0.q_2) obj;
                ((Integer) obj2).getClass();
                // Bit 0 of changedFlags is set before the call, e.g. 0 gives 1.
                QrCodeScannerScreen.QrCodeScannerRoute(this.navigator, this.topBar, this.bottomBar, this.content, composer, E0.c_2.s(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                E0.q_2 composer2 = (E0.q_2) obj;
                ((Integer) obj2).getClass();
                FilterNavigationKt.filterRoute(this.navigator, this.topBar, this.bottomBar, this.content, composer2, E0.c_2.s(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
