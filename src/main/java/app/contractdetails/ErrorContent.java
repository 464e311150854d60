/*
 * Re-invokes a leading/trailing text row with the two strings and the Modifier captured at
 * construction. Variant 0 uses showLabelValueRow from the contract-details composables, and any
 * other variant uses ContractScreens.showLeadingTrailingRow. The change flags come from the stored
 * flags, not from the second invoke argument, which is not read.
 */
package app.contractdetails;

import app.contract.ui.ContractScreens;

import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ErrorContent implements Function2 {
    public final int $variant;
    public final String $leadingText;
    public final String $trailingText;
    public final Modifier $modifier;
    public final int $snapshotChangedFlags$inlined;

    public ErrorContent(String str, String str2, Modifier modifier, int i, int i2) {
        this.$variant = i2;
        this.$leadingText = str;
        this.$trailingText = str2;
        this.$modifier = modifier;
        this.$snapshotChangedFlags$inlined = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.$variant) {
            case 0:
                // OR-ing 1 into the stored flags sets the lowest bit, which the skip checks in
                // this package hand to shouldExecute. For example, stored 48 becomes 49 before it
                // goes through updateChangedFlags.
                ContractDetailsComposablesKt.showLabelValueRow(this.$leadingText, this.$trailingText, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$snapshotChangedFlags$inlined | 1));
                return Unit.INSTANCE;
            default:
                ContractScreens.showLeadingTrailingRow(this.$leadingText, this.$trailingText, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$snapshotChangedFlags$inlined | 1));
                return Unit.INSTANCE;
        }
    }
}
