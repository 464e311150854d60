package app.compose;

import app.ui.UnsavedChangesGuard;

import app.ui3.ParcelWriter;

import androidx.navigation.NavBackStackEntry;

import app.di.FunctionRefAdapter;

import app.stations.search.DelegatingInvoker;

import app.account.ui.FunctionReferenceDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each variant wraps guard.navigateUp as a function reference and hands it to
 * ParcelWriter.runWhenStarted on the host, then returns Unit.
 */
public final class NavigateUpAction implements Function0 {
    // Selects which navigateUp reference is handed to the host.
    public final int variant;
    public final NavBackStackEntry host;
    public final UnsavedChangesGuard guard;

    public NavigateUpAction(NavBackStackEntry host, UnsavedChangesGuard unsavedChangesGuard, int variant) {
        this.variant = variant;
        this.host = host;
        this.guard = unsavedChangesGuard;
    }

    @Override
    public final Object invoke() {
        // Branches differ only in the adapter class and its final argument (27, 1, 0, 4). Any
        // variant other than 0, 1 or 2 takes the default branch.
        switch (this.variant) {
            case 0:
                NavBackStackEntry host = this.host;
                UnsavedChangesGuard unsavedChangesGuard = this.guard;
                // The name and JVM signature must stay in step with
                // UnsavedChangesGuard.navigateUp, which takes no arguments and returns void.
                FunctionRefAdapter functionRefAdapter = new FunctionRefAdapter(0, unsavedChangesGuard, UnsavedChangesGuard.class, "navigateUp", "navigateUp()V", 0, 27);
                ParcelWriter.runWhenStarted(host, functionRefAdapter);
                return Unit.a;
            case 1:
                NavBackStackEntry host2 = this.host;
                UnsavedChangesGuard unsavedChangesGuard2 = this.guard;
                DelegatingInvoker delegatingInvoker = new DelegatingInvoker(0, unsavedChangesGuard2, UnsavedChangesGuard.class, "navigateUp", "navigateUp()V", 0, 1);
                ParcelWriter.runWhenStarted(host2, delegatingInvoker);
                return Unit.a;
            case 2:
                NavBackStackEntry host3 = this.host;
                UnsavedChangesGuard unsavedChangesGuard3 = this.guard;
                FunctionReferenceDispatcher functionReferenceDispatcher = new FunctionReferenceDispatcher(0, unsavedChangesGuard3, UnsavedChangesGuard.class, "navigateUp", "navigateUp()V", 0, 0);
                ParcelWriter.runWhenStarted(host3, functionReferenceDispatcher);
                return Unit.a;
            default:
                NavBackStackEntry host4 = this.host;
                UnsavedChangesGuard unsavedChangesGuard4 = this.guard;
                FunctionReferenceDispatcher functionReferenceDispatcher2 = new FunctionReferenceDispatcher(0, unsavedChangesGuard4, UnsavedChangesGuard.class, "navigateUp", "navigateUp()V", 0, 4);
                ParcelWriter.runWhenStarted(host4, functionReferenceDispatcher2);
                return Unit.a;
        }
    }
}
