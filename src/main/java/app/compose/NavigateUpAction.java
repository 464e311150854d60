/*
 * Each invocation wraps the stored UnsavedChangesGuard in a new NavigateUpReference and passes it,
 * with the stored back stack entry, to ParcelWriter.runWhenStarted, then returns Unit. The
 * branches of the switch run identical steps.
 */
package app.compose;

import app.ui.UnsavedChangesGuard;

import app.ui3.ParcelWriter;

import androidx.navigation.NavBackStackEntry;




import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateUpAction implements Function0 {
    // Selects which navigateUp reference is handed to the host.
    public final int variant;
    /**
     * Passed unchanged to runWhenStarted on every invocation, and it is never replaced because the
     * field is final.
     */
    public final NavBackStackEntry host;
    public final UnsavedChangesGuard guard;

    public NavigateUpAction(NavBackStackEntry host, UnsavedChangesGuard unsavedChangesGuard, int variant) {
        this.variant = variant;
        this.host = host;
        this.guard = unsavedChangesGuard;
    }

    @Override
    public final Object invoke() {
        // Every variant hands the guard's back request to runWhenStarted (the compiled code built
        // a different reference class for each). Any variant other than 0, 1 or 2 takes the default branch.
        switch (this.variant) {
            case 0:
                NavBackStackEntry host = this.host;
                UnsavedChangesGuard unsavedChangesGuard = this.guard;
                // A fresh reference is built on each call, so nothing carries over between
                // invocations.
                Function0 functionRefAdapter = new NavigateUpReference(unsavedChangesGuard);
                ParcelWriter.runWhenStarted(host, functionRefAdapter);
                // Unit.INSTANCE is the value that a Kotlin Function0 returning Unit is expected to
                // give.
                return Unit.INSTANCE;
            case 1:
                NavBackStackEntry host2 = this.host;
                UnsavedChangesGuard unsavedChangesGuard2 = this.guard;
                Function0 delegatingInvoker = new NavigateUpReference(unsavedChangesGuard2);
                ParcelWriter.runWhenStarted(host2, delegatingInvoker);
                return Unit.INSTANCE;
            case 2:
                NavBackStackEntry host3 = this.host;
                UnsavedChangesGuard unsavedChangesGuard3 = this.guard;
                Function0 functionReferenceDispatcher = new NavigateUpReference(unsavedChangesGuard3);
                ParcelWriter.runWhenStarted(host3, functionReferenceDispatcher);
                return Unit.INSTANCE;
            // Reached for any variant outside 0 to 2, with the same outcome as the other branches.
            default:
                NavBackStackEntry host4 = this.host;
                UnsavedChangesGuard unsavedChangesGuard4 = this.guard;
                Function0 functionReferenceDispatcher2 = new NavigateUpReference(unsavedChangesGuard4);
                ParcelWriter.runWhenStarted(host4, functionReferenceDispatcher2);
                return Unit.INSTANCE;
        }
    }
}
