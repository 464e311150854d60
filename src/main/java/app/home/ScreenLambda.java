/*
 * Function2 callback that re-renders a tariff pricing block, choosing the summary or the detail
 * composable by switching_field.
 */
package app.home;

import androidx.compose.runtime.Composer;

import app.charging4.TariffPricingBlock;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenLambda implements Function2 {
    public final int switching_field;
    public final Modifier $modifier;
    public final TariffPricingBlock $pricing;

    /**
     * The changed argument is not stored; each branch instead passes a fixed mask through
     * updateChangedFlags.
     */
    public ScreenLambda(TariffPricingBlock pricing, Modifier modifier, int changed, int which) {
        this.switching_field = which;
        this.$pricing = pricing;
        this.$modifier = modifier;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object composerObject, java.lang.Object changedObject) {
        int which = switching_field;
        Composer composer = (Composer) composerObject;
        switch (which) {
            case 0:
                {
                    // Case 0 forwards a mask of 1 together with the captured pricing and modifier.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    HomeComposables.TariffPricing($pricing, $modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            // Every other value goes to TariffPricingDetails with a mask of 49 instead of 1; the
            // incoming changed argument is ignored in both branches.
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                    HomeComposables.TariffPricingDetails($pricing, $modifier, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
