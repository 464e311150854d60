/*
 * Re-runs one Compose screen with the NavController, both back stack entries and both view models
 * captured at construction. Compose calls it with a Composer as the first argument. Class id 0
 * draws OfferScreen, and any other id draws PaymentScreen. Both branches pass the same five
 * captured values in the same order, so the two screens must keep matching parameter lists. The
 * flags both screens get come from the saved $changed value.
 */
package app.events;


import app.invoice.compose.PelraDorViewModel;

import app.ui3.OfferScreensKt;
import app.ui3.PaymentScreensKt;

import createcontract.addcontract.nav.AddContractViewModel;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda implements Function2 {
    public final /* synthetic */ int $changed;
    public final /* synthetic */ NavBackStackEntry $entry;
    public final /* synthetic */ NavController $navController;
    public final /* synthetic */ NavBackStackEntry $secondEntry;
    public final /* synthetic */ AddContractViewModel $viewModelContract;
    public final /* synthetic */ PelraDorViewModel $viewModelOffer;
    public final /* synthetic */ int $r8$classId;

    /**
     * The changed value is stored as given and only adjusted when invoke runs, so each call
     * derives its flags from the same saved value.
     */
    public /* synthetic */ ContentLambda(NavController navController, NavBackStackEntry navBackStackEntry, NavBackStackEntry navBackStackEntry2, AddContractViewModel addContractViewModel, PelraDorViewModel pelraDorViewModel, int changed, int classId) {
        this.$r8$classId = classId;
        this.$navController = navController;
        this.$entry = navBackStackEntry;
        this.$secondEntry = navBackStackEntry2;
        this.$viewModelContract = addContractViewModel;
        this.$viewModelOffer = pelraDorViewModel;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Sets the lowest bit of the saved flags before passing them through
                // updateChangedFlags. For example, a saved value of 6 becomes 7.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                NavController navController = this.$navController;
                NavBackStackEntry navBackStackEntry = this.$entry;
                NavBackStackEntry navBackStackEntry2 = this.$secondEntry;
                AddContractViewModel addContractViewModel = this.$viewModelContract;
                PelraDorViewModel pelraDorViewModel = this.$viewModelOffer;
                OfferScreensKt.OfferScreen(navController, navBackStackEntry, navBackStackEntry2, addContractViewModel, pelraDorViewModel, composer, updatedChanged);
                return Unit.INSTANCE;
            // Reached for any class id other than 0, so ids 1, 2 and higher all draw
            // PaymentScreen.
            default:
                Composer composer2 = (Composer) obj;
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                NavController navController2 = this.$navController;
                NavBackStackEntry navBackStackEntry3 = this.$entry;
                NavBackStackEntry navBackStackEntry4 = this.$secondEntry;
                AddContractViewModel addContractViewModel2 = this.$viewModelContract;
                PelraDorViewModel pelraDorViewModel2 = this.$viewModelOffer;
                PaymentScreensKt.PaymentScreen(navController2, navBackStackEntry3, navBackStackEntry4, addContractViewModel2, pelraDorViewModel2, composer2, updatedChanged2);
                return Unit.INSTANCE;
        }
    }
}
