/*
 * Builds a PaymentSubmit action from the two view models and the NavController, then passes it
 * with the captured back stack entry to ParcelWriter.runWhenStarted. The class id picks the id
 * handed to PaymentSubmit: 0 gives 0, and any other value gives 1. A new PaymentSubmit is created
 * on every invoke.
 */
package app.events;

import app.invoice.compose.PelraDorViewModel;

import app.ui3.ParcelWriter;

import createcontract.addcontract.nav.AddContractViewModel;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowDialogAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ NavBackStackEntry $backStackEntry;
    public final /* synthetic */ AddContractViewModel $contractViewModel;
    public final /* synthetic */ NavController $navController;
    public final /* synthetic */ PelraDorViewModel $viewModel;

    public ShowDialogAction(NavBackStackEntry navBackStackEntry, PelraDorViewModel pelraDorViewModel, AddContractViewModel addContractViewModel, NavController navController, int classId) {
        this.$r8$classId = classId;
        this.$backStackEntry = navBackStackEntry;
        this.$viewModel = pelraDorViewModel;
        this.$contractViewModel = addContractViewModel;
        this.$navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                // The captured values are read at invoke time, so a caller must keep the same
                // entry and view models alive until the action fires.
                PaymentSubmit screenComposables = new PaymentSubmit(this.$viewModel, this.$contractViewModel, this.$navController, 0);
                ParcelWriter.runWhenStarted(this.$backStackEntry, screenComposables);
                return Unit.INSTANCE;
            }
            default: {
                PaymentSubmit screenComposables = new PaymentSubmit(this.$viewModel, this.$contractViewModel, this.$navController, 1);
                ParcelWriter.runWhenStarted(this.$backStackEntry, screenComposables);
                return Unit.INSTANCE;
            }
        }
    }
}
