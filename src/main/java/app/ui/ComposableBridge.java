/*
 * Wraps five composable entry points in one two-argument function, so each can be invoked with a
 * Composer and a boxed flag mask. The selector picks which call invoke makes, and target supplies
 * that call's main argument. The changed field carries the caller's change flags, except for
 * selector 2, where it is the number to format. Each branch casts target to the type its callee
 * expects, so a selector paired with the wrong target fails with ClassCastException at invoke
 * time.
 */
package app.ui;

import app.charging4.Contact;
import app.charging4.Provider;
import app.contract.ui.ContractScreens;
import app.format.NumberFormatter;
import app.onboarding.screens.TermsStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableBridge implements Function2 {
    public final Object target;
    /**
     * These are the change flags from the original call, sent again with the lowest bit set on
     * each invoke; in selector 2 the value is formatted for display instead.
     */
    public final int changed;
    public final int selector;

    public ComposableBridge(int changed, int selector, Object target) {
        this.selector = selector;
        this.target = target;
        this.changed = changed;
    }

    /**
     * Shortcut for selector 0, which renders the given ErrorState through
     * StationUiKt.FetchStateView with an empty modifier.
     */
    public ComposableBridge(ErrorState errorState, int changed) {
        this.selector = 0;
        this.target = errorState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object flags) {
        switch(selector) {
            case 3:
                Composer $composer2 = (Composer)o;
                ((Integer)flags).intValue();
                // changed | 1 sets the lowest flag bit, which Compose treats as a forced run, so
                // the entry point does not skip on this call; the incoming flags are only unboxed
                // and otherwise ignored.
                ComposableBridgeEntries.termsCheckbox((TermsStateHolder)target, $composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer $composer1 = (Composer)o;
                ((Integer)flags).intValue();
                ComposableBridgeEntries.contactSummary((Contact)target, $composer1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Chosen for any selector other than 0 to 3, so target must then be a Provider.
            default:
                Composer $composer22 = (Composer)o;
                ((Integer)flags).intValue();
                ComposableBridgeEntries.providerCardIcon((Provider)target, $composer22, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer $composer12 = (Composer)o;
                int $dirty = (Integer)flags;
                // Only this branch uses the incoming flags: the label and value row runs when they
                // mark a change or force a run, and otherwise the whole group is skipped.
                if ($composer12.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    String label = h4.g_2.b(2131952873, $composer12);
                    String value = ((NumberFormatter)target).formatNumber(changed);
                    ContractScreens.showLeadingTrailingRow(label, value, null, $composer12, 0);
                } else {
                    $composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 0:
                Composer $composer = (Composer)o;
                ((Integer)flags).getClass();
                StationUiKt.FetchStateView((ErrorState)target, Modifier.Companion, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
