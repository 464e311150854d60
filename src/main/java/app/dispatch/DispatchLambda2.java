/*
 * Replays one of eight button-like composables as a Compose restart lambda, chosen by caseIndex;
 * each takes an onClick callback and a Modifier. Each case casts the first argument to the
 * Composer and reads the second without using it. It then calls its target with the captured
 * callback and modifier, plus a fixed changed value run through updateChangedFlags. Cases 0, 5, 6
 * and the default pass 49, while cases 1 to 4 pass 1.
 */
package app.dispatch;

import app.navigation.routes.AccountScreens;

import app.ui2.PaymentScreens;

import app.ui2.CustomerScreenHelper;

import app.dispatch.MapControls;
import app.dispatch.StationButtons;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DispatchLambda2 implements Function2 {
    /**
     * Picks the target composable; 0 to 6 map to their own cases, and any other value, negative
     * included, reaches the continue button.
     */
    public final int caseIndex;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * Argument order differs from field order: the modifier comes before onClick here, and
     * caseIndex is the second int.
     */
    public DispatchLambda2(int i, int caseIndex, Modifier modifier, Function0 onClick) {
        this.caseIndex = caseIndex;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Shared by every case; each branch assigns it once just before its call, so no value
        // carries over between invocations.
        int changed;
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The fixed constants replace whatever mask the caller first passed, since this
                // lambda captures no changed mask of its own.
                changed = RecomposeScopeImplKt.updateChangedFlags(49);
                StationDetailComposablesKt.showSupportButton(this.onClick, this.modifier, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ChargingButtons.DetailsButton(this.onClick, this.modifier, composer2, changed);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AccountScreens.ActionCard(this.onClick, this.modifier, composer3, changed);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AccountScreens.ActionRow(this.onClick, this.modifier, composer4, changed);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                CustomerScreenHelper.SupportButton(this.onClick, this.modifier, composer5, changed);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(49);
                PaymentScreens.ActionButton(this.onClick, this.modifier, composer6, changed);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(49);
                StationButtons.RouteButton(this.onClick, this.modifier, composer7, changed);
                return Unit.INSTANCE;
            default:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(49);
                MapControls.ContinueButton(this.onClick, this.modifier, composer8, changed);
                return Unit.INSTANCE;
        }
    }
}
