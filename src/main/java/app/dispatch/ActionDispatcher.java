/*
 * Binds an ImmutableList and a Modifier so that one of nine list-rendering composables can later
 * be invoked with a Composer. The kind picks the target: 0 to 3 go to station-detail sections, 4
 * to 6 to pricing lists, 7 to contract payment methods, and any other value to
 * PaymentScreens.ContentBox. The list and modifier are passed through unchanged, and only the
 * first invoke argument is read.
 */
package app.dispatch;

import app.contract.ui.ContractScreens;

import app.home.PricingScreens;

import app.ui2.PaymentScreens;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Composable lambda rendering a list section; kind selects the section.
public final class ActionDispatcher implements Function2 {
    public final int kind;
    public final ImmutableList items;
    public final Modifier modifier;

    /**
     * kind must match a branch in invoke; any value outside 0 to 7, negatives included, lands on
     * the default branch.
     */
    public ActionDispatcher(ImmutableList items, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer)p1;
        switch (kind) {
            case 0: {
                // 49 is 1 plus 48, which sets bits 0, 4 and 5 before updateChangedFlags. Kinds 3
                // to 6 start from 1, which is bit 0 alone.
                int n = RecomposeScopeImplKt.updateChangedFlags(49);
                StationDetailComposablesKt.showAuthMethods(this.items, this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 1: {
                int n = RecomposeScopeImplKt.updateChangedFlags(49);
                StationDetailComposablesKt.showImageCarousel(this.items, this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 2: {
                int n = RecomposeScopeImplKt.updateChangedFlags(49);
                StationDetailComposablesKt.showPaymentMethods(this.items, this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 3: {
                // Unlike kinds 0 to 2, 7 and the default, this branch and the three after it pass
                // 1, so bits 4 and 5 stay clear.
                int n = RecomposeScopeImplKt.updateChangedFlags(1);
                StationDetailComposablesKt.showPlugGroups(this.items, this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 4: {
                int n = RecomposeScopeImplKt.updateChangedFlags(1);
                PricingScreens.TimeRangeList(this.items, this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 5: {
                int n = RecomposeScopeImplKt.updateChangedFlags(1);
                PricingScreens.WeekdayList(this.items, this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 6: {
                int n = RecomposeScopeImplKt.updateChangedFlags(1);
                PricingScreens.DateRangeList(this.items, this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 7: {
                int n = RecomposeScopeImplKt.updateChangedFlags(49);
                ContractScreens.showPaymentMethods(this.items, this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            default: {
                int n = RecomposeScopeImplKt.updateChangedFlags(49);
                PaymentScreens.ContentBox(this.items, this.modifier, composer, n);
                return Unit.INSTANCE;
            }
        }
    }
}
