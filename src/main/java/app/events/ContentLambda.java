package app.events;

import E0.q_2;

import app.invoice.compose.PelraDorViewModel;

import app.ui3.OfferScreensKt;
import app.ui3.PaymentScreensKt;

import createcontract.addcontract.nav.AddContractViewModel;

import X2.i;
import X2.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable callback shared by two screens. Id 0 draws OfferScreen and any other id draws
 * PaymentScreen, both with the same captured arguments.
 */
public final class ContentLambda implements Function2 {
    public final /* synthetic */ int $changed;
    public final /* synthetic */ i $entry;
    public final /* synthetic */ n_2 $navController;
    public final /* synthetic */ i $secondEntry;
    public final /* synthetic */ AddContractViewModel $viewModelContract;
    public final /* synthetic */ PelraDorViewModel $viewModelOffer;
    public final /* synthetic */ int $r8$classId;

    /**
     * The argument order differs from the field order: navController comes first, and changed and
     * the id come last.
     */
    public /* synthetic */ ContentLambda(n_2 navController, i navBackStackEntry, i navBackStackEntry2, AddContractViewModel addContractViewModel, PelraDorViewModel pelraDorViewModel, int changed, int classId) {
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
                // obj is the composer; obj2 is never read.
                q_2 composer = (q_2) obj;
                // changed | 1 sets the lowest bit before E0.c_2.s adjusts it. The result is passed
                // to the screen as its changed flags.
                int updatedChanged = E0.c_2.s(this.$changed | 1);
                n_2 navController = this.$navController;
                i navBackStackEntry = this.$entry;
                i navBackStackEntry2 = this.$secondEntry;
                AddContractViewModel addContractViewModel = this.$viewModelContract;
                PelraDorViewModel pelraDorViewModel = this.$viewModelOffer;
                // Arguments go in the screen's order: navController, both entries, then the
                // contract and offer view models.
                OfferScreensKt.OfferScreen(navController, navBackStackEntry, navBackStackEntry2, addContractViewModel, pelraDorViewModel, composer, updatedChanged);
                return Unit.INSTANCE;
            default:
                q_2 composer2 = (q_2) obj;
                int updatedChanged2 = E0.c_2.s(this.$changed | 1);
                n_2 navController2 = this.$navController;
                i navBackStackEntry3 = this.$entry;
                i navBackStackEntry4 = this.$secondEntry;
                AddContractViewModel addContractViewModel2 = this.$viewModelContract;
                PelraDorViewModel pelraDorViewModel2 = this.$viewModelOffer;
                PaymentScreensKt.PaymentScreen(navController2, navBackStackEntry3, navBackStackEntry4, addContractViewModel2, pelraDorViewModel2, composer2, updatedChanged2);
                return Unit.INSTANCE;
        }
    }
}
