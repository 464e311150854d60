/*
 * Wraps two address-form composables as a two-argument callback that a composer can call again to
 * redraw them. The constructor captures the navigation controller, two back-stack entries, both
 * view models and the change flags. invoke then picks the target by index and passes it those same
 * captured values.
 */
package app.binding;


import app.customerform.CustomerFormViewModel;

import app.screens.MultiStateWrapper;
import app.screens.SimpleComposableWrapper;

import createcontract.addcontract.nav.AddContractViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.navigation.NavBackStackEntry;

public final class ContentRenderer implements Function2 {
    public final /* synthetic */ int index;
    public final /* synthetic */ int changed;
    public final /* synthetic */ NavController modifier;
    public final /* synthetic */ AddContractViewModel style;
    public final /* synthetic */ NavBackStackEntry state;
    public final /* synthetic */ NavBackStackEntry theme;
    public final /* synthetic */ CustomerFormViewModel variant;

    public /* synthetic */ ContentRenderer(NavController modifier, NavBackStackEntry state, NavBackStackEntry theme, AddContractViewModel style, CustomerFormViewModel variant, int changed, int index) {
        this.index = index;
        this.modifier = modifier;
        this.state = state;
        this.theme = theme;
        this.style = style;
        this.variant = variant;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Index 0 draws through SimpleComposableWrapper, and every other value, not only 1, goes
        // to MultiStateWrapper with the same arguments.
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                // The low bit is set before the flags are updated, so a captured changed of 6 goes
                // in as 7. The second invoke argument is ignored in both branches.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SimpleComposableWrapper.showAddressForm(this.modifier, this.state, this.theme, this.style, this.variant, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MultiStateWrapper.showAddressForm(this.modifier, this.state, this.theme, this.style, this.variant, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
