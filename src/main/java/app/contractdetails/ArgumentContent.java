/*
 * Re-invokes a labelled value card with the two strings, the ComposeRequestState value and the
 * Modifier captured at construction. Variant 0 calls showTextCard and any other variant calls
 * ContractScreens.showContractLink. The incoming second argument is never read; the change flags
 * are always rebuilt from the constant 1.
 */
package app.contractdetails;

import app.contract.ui.ContractScreens;
import app.currency.ComposeRequestState;

import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ArgumentContent implements Function2 {
    public final int $variant;
    public final String $firstLabel;
    public final String $firstValue;
    public final ComposeRequestState $secondValue;
    public final Modifier $modifier;

    /**
     * The fifth int argument is not stored; only the sixth selects the variant.
     */
    public ArgumentContent(String str, String str2, ComposeRequestState composeRequestState, Modifier modifier, int i, int i2) {
        this.$variant = i2;
        this.$firstLabel = str;
        this.$firstValue = str2;
        this.$secondValue = composeRequestState;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Passing 1 through updateChangedFlags sets the lowest flag bit, the same bit that
                // the skip checks in this package hand to shouldExecute.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ContractDetailsComposablesKt.showTextCard(this.$firstLabel, this.$firstValue, this.$secondValue, this.$modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ContractScreens.showContractLink(this.$firstLabel, this.$firstValue, this.$secondValue, this.$modifier, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
