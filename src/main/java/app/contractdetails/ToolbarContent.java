/*
 * Re-invokes a contract-details section with the captured ContractDetails and Modifier. Variant 0
 * shows the footer section and any other variant the history section. The second invoke argument
 * is not read; both calls use flags from updateChangedFlags(49).
 */
package app.contractdetails;

import app.charging4.ContractDetails;

import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToolbarContent implements Function2 {
    public final int $variant;
    public final ContractDetails $state;
    public final Modifier $weightsArray;

    /**
     * The third int is not stored and the fourth picks the variant; the Modifier ends up in
     * $weightsArray.
     */
    public ToolbarContent(ContractDetails contractDetails, Modifier modifier, int i, int i2) {
        this.$variant = i2;
        this.$state = contractDetails;
        this.$weightsArray = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.$variant) {
            case 0:
                ContractDetailsComposablesKt.showFooterSection(this.$state, this.$weightsArray, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                ContractDetailsComposablesKt.showHistorySection(this.$state, this.$weightsArray, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
