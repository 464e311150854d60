package app.binding;

import E0.c_2;
import E0.q_2;

import app.addressform.AddressFormViewModel;

import app.screens.MultiStateWrapper;
import app.screens.SimpleComposableWrapper;

import createcontract.addcontract.nav.AddContractViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda that passes its captured arguments on unchanged. Index 0 calls
 * SimpleComposableWrapper.showAddressForm and any other index calls MultiStateWrapper's version.
 */
public final class ContentRenderer implements Function2 {
    public final /* synthetic */ int index;
    public final /* synthetic */ int changed;
    public final /* synthetic */ X2.n_2 modifier;
    public final /* synthetic */ AddContractViewModel style;
    public final /* synthetic */ X2.i state;
    public final /* synthetic */ X2.i theme;
    public final /* synthetic */ AddressFormViewModel variant;

    public /* synthetic */ ContentRenderer(X2.n_2 modifier, X2.i state, X2.i theme, AddContractViewModel style, AddressFormViewModel variant, int changed, int index) {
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
        switch (this.index) {
            case 0: {
                q_2 composer = (q_2) obj;
                // The lowest bit of the captured flags is always forced on before c_2.s. Only the
                // composer argument is used; the second invoke argument is ignored.
                int updatedFlags = c_2.s(this.changed | 1);
                SimpleComposableWrapper.showAddressForm(this.modifier, this.state, this.theme, this.style, this.variant, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                q_2 composer = (q_2) obj;
                int updatedFlags = c_2.s(this.changed | 1);
                MultiStateWrapper.showAddressForm(this.modifier, this.state, this.theme, this.style, this.variant, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
